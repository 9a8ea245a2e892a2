/*
 * Builds the pause panel as a hidden group on the ControlStage: a gray backing with seven
 * clickable labels. Three of them carry an "off" label whose visibility mirrors the stored
 * vibration, sound and music settings. ControlStage.showSettings switches the group's visibility,
 * and the toggle listeners reach the marks through this panel's fields to keep each one in step
 * after a click.
 */
package com.branovex.casual.zombiecrush.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.branovex.casual.zombiecrush.ZombieActivity;
import com.branovex.casual.zombiecrush.model.GameState;
import com.branovex.casual.zombiecrush.resources.GameSettings;

/**
 * The pause panel: resume, restart, shop, back to the menus, and the vibration, sound and music
 * toggles, each with an "off" mark.
 */
public final class SettingsPanel {
	/**
	 * Holds the most recently built panel, so executeHide always works on the panel of the latest
	 * ControlStage.
	 */
	private static SettingsPanel current;
	final Group dialog = new Group();
	final ZombieActivity game;
	final Actor vibratorMark, soundMark, musicMark;

	SettingsPanel(ControlStage stage) {
		current = this;
		game = stage.activity;
		dialog.addActor(new Image(ControlStage.placeholder(320, 560, Color.DARK_GRAY)));
		dialog.setPosition(80, 120);
		button("resume", 480, new HidePanelClickListener(this));
		button("restart", 400, new OpenDialogClickListener(this));
		button("shop", 320, new OpenShopClickListener(this));
		button("menu", 240, new OpenLevelScreenClickListener(this));
		// A mark starts visible when its setting is off, which matches what the toggle listeners
		// set after a click.
		vibratorMark = mark(button("vibrate", 160, new ToggleVibratorClickListener(this)), !GameSettings.getInstance().isVibratorOn());
		soundMark = mark(button("sound", 90, new ToggleSoundClickListener(this)), !GameSettings.soundOn);
		musicMark = mark(button("music", 20, new ToggleMusicClickListener(this)), !GameSettings.musicOn);
		dialog.setVisible(false);
		stage.addActor(dialog);
	}

	private Label button(String text, float y, ClickListener listener) {
		Label label = new Label(text, GameState.labelStyle);
		label.setPosition(40, y);
		label.addListener(listener);
		dialog.addActor(label);
		return label;
	}

	private Actor mark(Label button, boolean off) {
		Label mark = new Label("off", GameState.labelStyle);
		mark.setPosition(220, button.getY());
		// With touches disabled, a tap on the mark passes to whatever lies under it instead of
		// stopping at the label.
		mark.setTouchable(Touchable.disabled);
		mark.setVisible(off);
		dialog.addActor(mark);
		return mark;
	}

	/** Hides the panel as the run is left; the run no longer plays. */
	static void executeHide() {
		// A constructor must have run before this call; while current is still null, the call
		// throws a NullPointerException.
		current.dialog.setVisible(false);
		GameState.setPlaying(false);
	}
}
