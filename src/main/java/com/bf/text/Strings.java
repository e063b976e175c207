/*
 * Static text tables for the card game's interface, read by index by other code. The level
 * messages are built once at class load by replacing the [A] placeholder through
 * Framework.text.replace. This gives eight score targets from 160 to 720 in steps of 80, and index
 * 8 holds the message that all levels are cleared and free mode is open.
 */
package com.bf.text;

import com.game.engine.core.Framework;

/**
 * Each cardTypes row holds a card name, its effect text and a numeric string. Each handPatterns
 * row starts with the pattern name, followed by phrases for it. bidLabels runs from no bid through
 * three, two and one points.
 */
public final class Strings {

	// 角色语录
	public static final String[][] characterQuotes = { { "晴川", "哈哈，想不到穿越清朝也能斗地主。" },
			{ "嘉嘉", "我是不会输给你们的" }, { "贞儿", "大家一起打牌吧，我也会加油的！" },
			{ "玉漱", "我的牌技和我的功夫一样，比试比试？" }, { "怜儿", "我可是会读心术的，你们骗不了我！" },
			{ "海棠", "在皇宫里打牌，呵呵，有意思" }, { "四阿哥", "竟然要打牌，无聊！等等，算我一个。" },
			{ "八阿哥", "我可是有身份有地位的人，而且人又帅。" } };

	// 关卡目标文字
	public static final String levelClearMessages[] = {
			Framework.text.replace("本关分数达到 [A] 分,将进入下一关!",
					"[A]", "160"),
			Framework.text.replace("本关分数达到 [A] 分,将进入下一关!",
					"[A]", "240"),
			Framework.text.replace("本关分数达到 [A] 分,将进入下一关!",
					"[A]", "320"),
			Framework.text.replace("本关分数达到 [A] 分,将进入下一关!",
					"[A]", "400"),
			Framework.text.replace("本关分数达到 [A] 分,将进入下一关!",
					"[A]", "480"),
			Framework.text.replace("本关分数达到 [A] 分,将进入下一关!",
					"[A]", "560"),
			Framework.text.replace("本关分数达到 [A] 分,将进入下一关!",
					"[A]", "640"),
			Framework.text.replace("本关分数达到 [A] 分,将进入下一关!",
					"[A]", "720"), "恭喜已通关,自由模式开启,所有赌场随意进入游戏!" };

	// 卡牌类型
	public static final String cardTypes[][] = { { "大富大贵卡", "本局获得4个2", "20" },
			{ "花开富贵卡", "本局获得3个2", "10" }, { "金玉满堂卡", "本局获得2个2", "6" },
			{ "吉祥如意卡", "随机获得炸弹", "14" }, { "财运亨通卡", "本局获得3个A", "6" },
			{ "万事如意卡", "本局获得大王和1个2", "12" }, { "步步高升卡", "随机获得顺子", "8" },
			{ "人寿年丰卡", "本局获得双王", "22" }, { "满园春色卡", "随机获得飞机", "12" } };

	// 牌型文字
	public static final String handPatterns[][] = {
			{ "单 牌", "一张", "情况不明，小单探路！", "探探路哦", "一只独秀", "一个人走" },
			{ "对 牌", "大对子", "小对子", "对对碰~", "探探路", "看谁闪得快" },
			{ "三张牌", "小飞机", "三寡寡" },
			{ "我飞呀飞！", "小飞机", "三拖一呀" },
			{ "一只飞机上青天", "大飞机", "三拖二呀", "敢要不~~" },
			{ "三顺不带", "大飞机", "飞啊飞啊", "我飞呀飞！" },
			{ "三顺带一", "大飞机", "飞啊飞啊", "我飞呀飞！" },
			{ "三顺带二", "大飞机", "飞啊飞啊", "我飞呀飞！" }, { "双 顺", "行运一条龙", "顺风顺水~", "搭顺风车咯！" },
			{ "单 顺", "行运一条龙", "顺风顺水~", "搭顺风车咯！" },
			{ "炸 弹", "来，睁大眼睛看看这是啥", "炸的舒服不", "想跑，没那么容易" },
			{ "火 箭", "风水轮流转，今年到我家~哈哈哈", "这样如何~~", "悄悄的给我消失吧~~~" },
			{ "四带二", "哎可惜了!", "疯狂吧~", "刺激吧~" } };

	// 叫分文字
	public static final String bidLabels[] = { "不 叫", "三 分", "二 分", "一 分" };

	// 对话框按钮
	public static final String[] dialogButtons = { "是", "否", "确定", "返回" };

	/**
	 * taunts holds three groups: pass and reply phrases, a rule-violation notice, and the prompt
	 * to play cards.
	 */
	public static final String[][] taunts = {
			{ "我怒了~", "忍住！", "太可气了~", "没人性啊~", "打不住", "你走吧！", "管不了", "继续", "忍住！", "过", "让你走",
					"打不住", "不稀罕要！", "不管了！", "让你走！", "走好！", "没牌管", "一路好走！", "你没抽千吧！" },
			{ "不符合规则" },
			{ "请 出 牌" } };
	
	/**
	 * Unlike the tables above, these arrays are not final, so the arrays themselves can be
	 * reassigned.
	 */
	public static String[] statusLabels = { "加载中……", "持有银两", "大名", "总计", "小计" };
	
	/**
	 * This array holds continue, settings, help and return to main menu, while gameMenuItems holds
	 * seven entries from start game to exit.
	 */
	public static String[] mainMenuItems = { "继续游戏", "游戏设置", "游戏帮助", "回主菜单" };
	
	public static String[] gameMenuItems = { "开始游戏", "继续游戏", "更多游戏", "游戏设置", "游戏帮助", "游戏关于", "退出游戏" };
	
}
