/*
 * Trades five brain for three meat when clicked. With fewer than 5 brain it shows shop message
 * 102, and with meat above 33 it sends message 107 to the activity handler instead. Otherwise it
 * updates the saved counts, logs the purchase, refreshes both labels and may switch the meat
 * button to its full style.
 */
package com.branovex.casual.zombiecrush.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.branovex.casual.zombiecrush.ZombieActivity;
import com.branovex.casual.zombiecrush.resources.GameAssets;
import com.branovex.casual.zombiecrush.resources.GameSettings;

final class UseEnergyListener extends ClickListener
{
    final ShopScreen outer;

    UseEnergyListener(ShopScreen screen)
    {
        outer = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y)
    {
        GameAssets.playSound(GameAssets.buttonSound);
        GameSettings gamesettings = GameSettings.getInstance();
        if (gamesettings.getBrainStrength() < 5)
            ShopScreen.showMessage(outer, 102);
        else
        {
        	if (gamesettings.getMeatStrength() > 33)
        		ZombieActivity.instance.handler.sendEmptyMessage(107);
        	else
        	{
	            // Each trade also adds 5 to the total brain count. For example, brain 12, meat 20
	            // and total 40 become 7, 23 and 45, and the meat label then reads "23/36".
	            gamesettings.setBrainStrength(-5 + GameSettings.getInstance().getBrainStrength());
	            gamesettings.setMeatStrength(3 + GameSettings.getInstance().getMeatStrength());
	            gamesettings.setTotalBrain(5 + GameSettings.getInstance().getTotalBrain());
	            ShopScreen.logPurchase(31, 32);
	            outer.brainLabel.setText("" + GameSettings.getInstance().getBrainStrength());
	            outer.meatLabel.setText(gamesettings.getMeatStrength() + "/36");
	            // Only a trade that ends above 33 sets fullStyle. Going from 31 to 34 does; going
	            // from 30 to 33 does not.
	            if (GameSettings.getInstance().getMeatStrength() > 33)
	            	outer.meatButton.setStyle(outer.fullStyle);
        	}
        }
    }
}
