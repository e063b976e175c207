package com.bf.midlet;

import com.bf.assets.Options;
import com.bf.resources.GameConfig;
import com.bf.screen.PlayScreen;

import java.io.IOException;

import javax.microedition.lcdui.Image;

/**
 * 读取应用属性 (JAD / manifest): BF-Speed, BF-Music (off turns the music flag off) and
 * BF-More-Games, the more-games link. Unset properties keep the defaults.
 */
final class Bootstrap {

	Bootstrap(BF_MIDlet midlet) {
		String speed = midlet.getAppProperty("BF-Speed");
		if (speed != null)
			GameConfig.speedSetting = Integer.parseInt(speed.trim());
		GameConfig.musicSetting = !"off".equals(midlet.getAppProperty("BF-Music"));
		
		// 更多游戏链接: 设置后退出时显示状态7对话框
		Options.url = midlet.getAppProperty("BF-More-Games");
		Options.enabled = Options.url != null && Options.url.length() > 0;
		if (Options.enabled) {
			try {
				PlayScreen.dialogImage = Image.createImage("/dialog.png");
			} catch (IOException err) {
				throw new RuntimeException("dialog.png: " + err);
			}
		}
	}
}
