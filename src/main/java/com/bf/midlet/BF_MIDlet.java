/*
 * Entry point that configures the engine, images and sound and creates the shared state and screen
 * objects in its constructor, then drives the screens by setting GameState.current and calling
 * enterState. Every static helper goes through instance, so the constructor must have run first.
 * handleState unloads the screens the current state does not use and loads the ones it does.
 */
package com.bf.midlet;

import com.game.engine.core.Framework;
import com.game.engine.core.graphics.ImageCache;
import com.game.engine.core.media.audio.Sound;
import com.bf.game.CardTable;
import com.bf.game.GameState;
import com.bf.game.MenuScreen;
import com.bf.assets.Options;
import com.bf.resources.GameConfig;
import com.bf.screen.GameScreen;

import javax.microedition.lcdui.Display;
import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

/**
 * 斗地主主程序
 */
public class BF_MIDlet extends MIDlet {

	// 游戏开始
	public boolean started = false; 
	
	// MIDlet实例
    public static BF_MIDlet instance;
	
	// 游戏变量
	public GameScreen gameScreen;
	public MenuScreen menuScreen;
	public CardTable cardTable;
	
	// 游戏状态
	private GameState state;
	
	// 启动与继续任务
	private Runnable startRunnable = new StartTask(this);
	/**
	 * startApp runs startRunnable on a new thread at first start; startGame runs resumeRunnable
	 * after switching to state 2.
	 */
	private Runnable resumeRunnable = new ResumeTask(this);
	
	// 循环线程核心线程
	public Runnable loopRunnable = new LoopTask(this);
	
	// 暂停
	private boolean paused;
	
	// 就绪标志
	public boolean ready;
	
	// 工作线程
	private static Thread gameThread;
	/**
	 * startThreads creates workerThread only while it is null, but replaces gameThread on every
	 * call.
	 */
	private static Thread workerThread;
	
	// 进度阶段
	public int phase;
	
	// 关卡开始请求: 加载任务转入牌桌
	public boolean playRequested;
	
	// 关卡加载任务
	public Runnable loader = new StartTask(this);
	
	/**
	 * Bootstrap receives this MIDlet before any setting, sound or screen is configured.
	 */
	public BF_MIDlet() {
		
		new Bootstrap(this);
		paused = false;
		ready = false;
		
		// 设置信息
		if (GameConfig.speedSetting != 1)
			GameConfig.gameSpeed = GameConfig.speedSetting;
		// A gameSpeed of -1 leaves Sound.speed unchanged.
		if (GameConfig.gameSpeed != -1)
			Sound.speed = GameConfig.gameSpeed;
		Framework.enabled = false;
		
		// 设置图片
    	ImageCache.images = new Image[203];
    	ImageCache.spriteIndices = GameConfig.spriteIndices;
    	
    	// 设置资源配置
    	Framework.config.register(2, GameConfig.imageNames);
    	
    	// 声音是否开启
    	if (GameConfig.musicSetting == false)
    		GameConfig.musicOn = GameConfig.musicSetting;
    	
    	// 音频开启
    	Sound.configure(GameConfig.screenWidth, GameConfig.defaultColor, GameConfig.gameSpeed, GameConfig.musicOn);
    	// Sound is configured first, then prepared, attached to this MIDlet and set to level 15.
    	Sound.prepare();
    	Sound.attach(this);
    	Sound.setLevel(15);
    	
    	// 保存实例
    	BF_MIDlet.instance = this;
    	
    	// 创建游戏状态
		if (instance.state == null)
			instance.state = new GameState();
		
		// 创建卡牌渲染
		if (instance.cardTable == null)
			instance.cardTable = new CardTable();
		
		// 创建菜单渲染
		if (instance.menuScreen == null)
			instance.menuScreen = new MenuScreen();
		
		// 创建游戏渲染
		if (instance.gameScreen == null)
			instance.gameScreen = new GameScreen();
    	
	}
	
	// 开始游戏
	public final void startGame() {
		started = true;
		
		// 进入游戏界面
		GameState.current = 2;
		BF_MIDlet.enterState();
		
		// 设置开始
		new Thread(instance.resumeRunnable).start();
	}
	
	// 显示加载界面
	public static void showLoading() {
		GameState.current = 1;
		BF_MIDlet.enterState();
	}
	
	// 打开更多游戏链接, 然后退出
	public final void openExternal() {
		try {
			// A null url skips the request, and the app exits whether or not the request succeeds.
			if (Options.url != null)
				platformRequest(Options.url);
		} catch (ConnectionNotFoundException err) {
			err.printStackTrace();
		}
		BF_MIDlet.exitApp();
	}
	
	// 进入状态
	public static void enterState() {
		instance.state.enter();
	}
	
	// 退出
	public static void exitApp() {
		try {
			instance.destroyApp(true);
		} catch (MIDletStateChangeException err) {
			err.printStackTrace();
		}
	}

	// 销毁
	protected void destroyApp(boolean unconditional) throws MIDletStateChangeException {
		// The game loop stops and the display is cleared before notifyDestroyed, so nothing is
		// drawn after the app ends.
		started = false;
		Display.getDisplay(instance).setCurrent(null);
		notifyDestroyed();
	}
	
	// 暂停
	protected void pauseApp() {
		// A later startApp call skips its startup path while paused is true.
		paused = true;
		
		// 处理暂停游戏
		instance.gameScreen.pause();
	}

	// 启动
	protected void startApp() {
	      if (!paused) {
	            started = true;
	            GameState.current = 1;
	            BF_MIDlet.enterState();
	            new Thread(instance.startRunnable).start();
	        }	
	}
	
	// 启动线程
	public final void startThreads() {
		phase = 1;
		BF_MIDlet.gameThread = new Thread(new GameLoop(this));
		BF_MIDlet.gameThread.start();
		if (BF_MIDlet.workerThread == null) {
			BF_MIDlet.workerThread = new Thread(new WorkerLoop(this));
			BF_MIDlet.workerThread.start();
		}
	}
	
	// 处理状态：释放不再使用的界面，加载当前状态的界面
	static void handleState(BF_MIDlet midlet) {
		// For example, state 3 unloads the card table and menu, then loads the game screen, and
		// state 2 unloads the game screen, then loads the card table and menu.
		int state = GameState.current;
		Framework.input.clear();
		if (state != 2) {
			CardTable.unload();
			instance.menuScreen.unload();
		}
		if (state != 3)
			instance.gameScreen.unload();
		switch (state) {
		case 1:
			// State 1 only unloads; it loads no screen here.
			return;
		case 2:
			instance.cardTable.load();
			instance.menuScreen.load();
			return;
		case 3:
			instance.gameScreen.load();
			break;
		default:
			break;
		}
	}
}
