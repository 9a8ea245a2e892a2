/*
 * Turns integer message codes into UI actions and payment requests on the Looper thread this
 * Handler is bound to, so other code reaches the UI by posting a what-code. ZombieGame.resume is
 * one example: it posts 108. Codes 1, 21, 23 and 24 call activity methods. Codes 2, 4 and 6 to 10
 * start PayManager purchases. Code 22 shows a dialog, code 107 shows a toast, and code 108 hides
 * the overlay view. The three dialogs are built lazily on first use and then reused, so each stays
 * bound to the activity current at that moment.
 */
package com.branovex.casual.zombiecrush;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.branovex.casual.zombiecrush.ui2.BrainPackBonusDialog;
import com.branovex.casual.zombiecrush.ui2.BrainPackDialog;
import com.branovex.casual.zombiecrush.ui2.LimitDialog;
import com.wap3.sdk.pay.PayManager;

import java.lang.ref.WeakReference;

public final class MessageHandler extends Handler {

	/**
	 * Held weakly so that pending messages do not keep the activity from being collected.
	 */
	WeakReference<ZombieActivity> activityRef;

	/**
	 * Cached dialogs, created from the activity the first time they are needed and shown again by
	 * later messages.
	 */
	BrainPackBonusDialog rewardDialog;
	BrainPackDialog giftDialog;
	LimitDialog limitDialog;

	public MessageHandler(ZombieActivity activity) {
		this.activityRef = new WeakReference<ZombieActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1: {
			this.activityRef.get().showExitDialog();
			break;
		}
		case 2: {
			// The bonus dialog appears only when pay returns 1. This call passes false as the last
			// argument, while cases 6 to 10 pass true and ignore the return value.
			if (PayManager.getInstance().pay(this.activityRef.get(), "2", 10, "过关奖励",
					"1", "仅需10.00获得10个大脑,8个肉片+8个雷电+8个炸弹，是否确认购买？", false) == 1) {
				if (this.rewardDialog == null) {
					this.rewardDialog = new BrainPackBonusDialog(
							this.activityRef.get());
				}
				this.rewardDialog.show();
			}
			break;
		}
		case 4: {
			if (PayManager.getInstance().pay(this.activityRef.get(), "4", 10, "复活礼包",
					"1", "仅需10.00元获得100个大脑，另送100个，总计获得200个大脑，是否确认购买？", false) == 1) {
				if (this.giftDialog == null) {
					this.giftDialog = new BrainPackDialog(
							this.activityRef.get());
				}
				this.giftDialog.show();
			}
			break;
		}
		case 6: {
			// Cases 6 to 10 pass their own what-code as the first string, which matches the code
			// strings that PayResultListener handles.
			PayManager.getInstance().pay(this.activityRef.get(), "6", 2, "购买道具", "1",
					"仅需2.00元即可补充20个大脑，是否确认购买？", true);
			break;
		}
		case 7: {
			PayManager.getInstance().pay(this.activityRef.get(), "7", 4, "购买道具", "1",
					"仅需4.00元即可补充60个大脑，是否确认购买？", true);
			break;
		}
		case 8: {
			PayManager.getInstance().pay(this.activityRef.get(), "8", 6, "购买道具", "1",
					"仅需6.00元即可补充100个大脑，是否确认购买？", true);
			break;
		}
		case 9: {
			PayManager.getInstance().pay(this.activityRef.get(), "9", 8, "购买道具", "1",
					"仅需8.00元即可补充140个大脑，是否确认购买？", true);
			break;
		}
		case 10: {
			PayManager.getInstance().pay(this.activityRef.get(), "10", 10, "购买道具",
					"1", "仅需10.00元即可补充200个大脑，是否确认购买？", true);
			break;
		}
		case 21: {
			this.activityRef.get().showShop();
			break;
		}
		case 22: {
			if (this.limitDialog == null) {
				this.limitDialog = new LimitDialog(
						this.activityRef.get());
			}
			this.limitDialog.show();
			break;
		}
		case 23: {
			this.activityRef.get().showHelp();
			break;
		}
		case 24: {
			this.activityRef.get().showExitAd();
			break;
		}
		case 107: {
			Toast toast = Toast.makeText(
					this.activityRef.get(),
					"数量达到上限了哦!",
					Toast.LENGTH_SHORT);
			// A vertical margin of 0.5 lifts the toast about half the screen height above its
			// default bottom position.
			toast.setMargin(0.0F, 0.5F);
			toast.show();
			break;
		}
		case 108: {
			// overlayView may be null, so only an existing view is hidden.
			if (this.activityRef.get().overlayView != null) {
				this.activityRef.get().overlayView
						.setVisibility(View.GONE);
			}
			break;
		}
		// Codes not listed above are ignored.
		default:
			return;
		}
	}
}
