/*
 * Shows the brain count, three item buttons with their counts out of 36, a Continue button and a
 * hidden offer panel. The item and plus listeners receive this screen. showMessage shows or hides
 * the offer, and leave is the single exit: it hides the offer, cuts input and slides the content
 * down before it runs the given runnable. Continue, the offer's Buy and the back key each pass a
 * different runnable to leave.
 */
package com.branovex.casual.zombiecrush.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.branovex.casual.zombiecrush.ZombieActivity;
import com.branovex.casual.zombiecrush.model.GameState;
import com.branovex.casual.zombiecrush.resources.GameAssets;
import com.branovex.casual.zombiecrush.resources.GameSettings;

/**
 * The item shop: brains buy meat (5), lightning (10) and mines (15), three at a time, up to 36
 * each. Too few brains offers the brain packs of CashScreen.
 */
public final class ShopScreen implements Screen {

	ZombieActivity game, activity;
	final Stage stage;
	/**
	 * Everything except the offer goes here, so leave slides it all away together.
	 */
	final Group content = new Group();
	final Group offer = new Group();
	Label brainLabel, meatLabel, lightningLabel, mineLabel;
	Button meatButton, lightningButton, mineButton;
	/**
	 * The grey style for items at their limit; the pressed look is grey as well, so a full item
	 * shows no press.
	 */
	final Button.ButtonStyle fullStyle = new Button.ButtonStyle(MenuArt.block(Color.GRAY), MenuArt.block(Color.GRAY), null);
	/**
	 * Set by leave; render checks it so that a held back key starts the exit only once.
	 */
	boolean leaving;

	public ShopScreen(ZombieActivity activity) {
		this.game = this.activity = activity;
		stage = new Stage(new StretchViewport(480F, 800F), ZombieActivity.game.getBatch());
		stage.addActor(new Image(GameAssets.backgroundRegion));
		Image brain = new Image(GameAssets.texture2Atlas.findRegion("brain"));
		brain.setBounds(20F, 700F, 60F, 60F);
		content.addActor(brain);
		// The brain count is read once, so the label shows the value stored when the screen was
		// built.
		brainLabel = label(String.valueOf(GameSettings.getBrainStrength()), 100F, 710F);
		Button more = MenuArt.button("+", Color.GOLDENROD, 260F, 700F, 60F, 60F);
		more.addListener(new NotEnoughCashListener(this));
		content.addActor(more);
		// Each item sits at x 40 with its count label to the right at x 300, and the rows are 130
		// apart: 540, 410 and 280.
		meatButton = item("Meat 5", 540F, new UseEnergyListener(this), GameSettings.getMeatStrength());
		meatLabel = label(GameSettings.getMeatStrength() + "/36", 300F, 570F);
		lightningButton = item("Lightning 10", 410F, new BuyBrains10Listener(this), GameSettings.getLightningStrength());
		lightningLabel = label(GameSettings.getLightningStrength() + "/36", 300F, 440F);
		mineButton = item("Mine 15", 280F, new BuyBrains15Listener(this), GameSettings.getMineStrength());
		mineLabel = label(GameSettings.getMineStrength() + "/36", 300F, 310F);
		Button next = MenuArt.button("Continue", Color.FOREST, 140F, 120F, 200F, 70F);
		next.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				GameAssets.playSound(GameAssets.buttonSound);
				leave(new ContinueRunnable(ShopScreen.this));
			}
		});
		content.addActor(next);
		stage.addActor(content);

		// The offer's parts are placed relative to its group; at 60, 300 the 360 by 200 panel
		// spans x 60 to 420, centred in the 480-wide view.
		offer.addActor(MenuArt.button("Not enough brains", Color.DARK_GRAY, 0F, 0F, 360F, 200F));
		Button buy = MenuArt.button("Buy", Color.FOREST, 40F, 20F, 120F, 60F);
		buy.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				GameAssets.playSound(GameAssets.buttonSound);
				// Buy leaves the shop through leave too, so the offer is hidden before the slide.
				leave(new SwitchToMenuRunnable(ShopScreen.this));
			}
		});
		offer.addActor(buy);
		Button close = MenuArt.button("Close", Color.FIREBRICK, 200F, 20F, 120F, 60F);
		close.addListener(new CloseDialogListener(this));
		offer.addActor(close);
		offer.setPosition(60F, 300F);
		offer.setVisible(false);
		stage.addActor(offer);
	}

	private Label label(String text, float x, float y) {
		Label label = new Label(text, GameState.labelStyle);
		label.setPosition(x, y);
		content.addActor(label);
		return label;
	}

	/**
	 * A strength above 33 swaps in the grey style, so counts of 34, 35 and 36 show grey; the
	 * listener is attached in every case.
	 */
	private Button item(String word, float y, ClickListener listener, int strength) {
		Button button = MenuArt.button(word, Color.ROYAL, 40F, y, 240F, 90F);
		if (strength > 33) {
			button.setStyle(fullStyle);
		}
		button.addListener(listener);
		content.addActor(button);
		return button;
	}

	/**
	 * 101 closes the offer of brain packs; 102 (too few brains) shows it.
	 */
	static void showMessage(ShopScreen screen, int n) {
		// Any value other than 102 hides the offer, not only 101.
		screen.offer.setVisible(n == 102);
	}

	/**
	 * Records an exchange for the analytics, which keep no record here.
	 */
	static void logPurchase(int event, int value) {
	}

	void leave(Runnable next) {
		leaving = true;
		// Cutting input stops further taps during the 0.3 second slide.
		Gdx.input.setInputProcessor(null);
		// The offer is not in content, so without this it would stay on screen while the rest
		// slides away.
		offer.setVisible(false);
		content.addAction(Actions.sequence(Actions.moveBy(0F, -800F, 0.3F), Actions.run(next)));
	}

	@Override
	public void show() {
		Gdx.input.setInputProcessor(stage);
	}

	@Override
	public void render(float delta) {
		// The back key leads back to the hub
		if (!leaving && Gdx.input.isKeyPressed(Input.Keys.BACK)) {
			leave(new RestartLevelRunnable(this));
		}
		stage.act();
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
		stage.getViewport().update(width, height, true);
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void dispose() {
		stage.dispose();
	}
}
