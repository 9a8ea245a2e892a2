/*
 * Android entry activity for the libGDX game. onCreate stores the activity in the static instance,
 * creates the MessageHandler, registers pay listeners with PayManager, starts ZombieGame and loads
 * saved stats. Other code reaches it through these statics and calls helpers that switch threads:
 * dialogs run on the UI thread, and screen or HUD changes are posted to the GL thread with
 * Gdx.app.postRunnable. The exit path goes through ExitAdActivity and returns to onActivityResult.
 */
package com.branovex.casual.zombiecrush;

import a.b.a.c.a.d.exit.ExitAdActivity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.branovex.casual.zombiecrush.model.GameState;
import com.branovex.casual.zombiecrush.resources.GameSettings;
import com.branovex.casual.zombiecrush.screens.ShopScreen;
import com.branovex.casual.zombiecrush.ui2.BuyDialog;
import com.branovex.casual.zombiecrush.ui2.DailyGiftDialog;
import com.wap3.sdk.pay.PayManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

// 启动Activity：创建游戏、消息处理器，并向支付SDK登记支付结果监听
public class ZombieActivity extends AndroidApplication {

	public static ZombieGame game;

	public static ZombieActivity instance;

	// 隐藏AndroidApplication自带的handler，游戏的消息都经由MessageHandler处理
	public MessageHandler handler;

	// 盖在游戏画面之上的视图，游戏恢复时（消息108）隐藏
	View overlayView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set first, so instance is already available when the game starts below.
		instance = this;
		this.handler = new MessageHandler(this);
		PayManager.getInstance().init(this, new PayResultListener(this), new ActivityBoundListener(this));
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		initialize(new ZombieGame(this), cfg);
		GameState.loadStats();
	}

	// 资源加载完（LoadingScreen）后在UI线程弹出：每天第一次启动送大脑；今天已领过则直接接着弹后面的礼包
	public void showStartDialogs() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The stored sign is compared with today's date as yyyy-MM-dd; any other stored
				// value, such as yesterday's date, shows the gift dialog.
				if (!new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()).equals(GameSettings.getInstance().getSign())) {
					new DailyGiftDialog(ZombieActivity.this).show();
				} else {
					onDailyGiftClosed();
				}
			}
		});
	}

	public static ZombieGame getGame() {
		return game;
	}

	/**
	 * Same as getGame; both return the static game field.
	 */
	public static ZombieGame getInstance() {
		return game;
	}

	// 支付回调在UI线程，刷新大脑数量放到GL线程
	public static void refreshBrains() {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				// The null check skips the refresh while GameState.cashScreen is unset.
				if (GameState.cashScreen != null) {
					GameState.cashScreen.refreshCash();
				}
			}
		});
	}

	void showExitDialog() {
		new AlertDialog.Builder(this).setMessage("确定退出游戏吗?")
				.setPositiveButton("确定", new ExitDialogListener(this))
				.setNegativeButton("取消", new NoOpDialogListener(this)).show();
	}

	void showShop() {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				// Screen changes must run on the GL thread, so the switch is posted there.
				game.setScreen(new ShopScreen(ZombieActivity.this));
			}
		});
	}

	void showHelp() {
		new AlertDialog.Builder(this).setTitle("帮助")
				.setMessage("点击僵尸将其消灭，别碰幸存者。道具用完可在商店用大脑兑换。")
				.setPositiveButton("确定", new NoOpDialogListener(this)).show();
	}

	// 大厅返回键（消息24）：先打开退出广告，没有广告（12345）时弹退出对话框
	void showExitAd() {
		startActivityForResult(new Intent(this, ExitAdActivity.class), 0);
	}

	// 广告的退出按钮回RESULT_OK：退出游戏；关闭按钮回到大厅
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 12345 is checked before RESULT_OK. Any other code, such as RESULT_CANCELED, does nothing
		// here.
		if (resultCode == 12345) {
			showExitDialog();
		} else if (resultCode == RESULT_OK) {
			// Gdx.app.exit lets libGDX shut the game down instead of the activity finishing itself
			// directly.
			Gdx.app.exit();
		}
	}

	// 每日礼包关闭后：免费道具（只送一次），领过之后是未领取的大脑礼包
	public void onDailyGiftClosed() {
		refreshBrains();
		// Message 22 is handled by MessageHandler. The BuyDialog appears only after the free item
		// has been given.
		if (!GameSettings.getInstance().isWinFree()) {
			this.handler.sendEmptyMessage(22);
		} else if (!GameSettings.getInstance().isGiftClaimed()) {
			new BuyDialog(this).show();
		}
	}
}
