/*
 * Builds and runs a top-up screen on a 480 by 800 stretched stage. When the screen is constructed,
 * a brain counter strip, a header image and five offer panels slide in from off the view. Each
 * panel's buy button forwards a fixed message code to the activity's handler through its listener.
 * The constructor registers the instance in GameState.cashScreen, so other code can call
 * refreshCash to redraw the brain count. When render sees the back key, it slides everything out,
 * and once the third panel's move ends, OpenBrainScreenRunnable replaces this screen with a
 * ShopScreen.
 */
package com.branovex.casual.zombiecrush.screens;

import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.branovex.casual.zombiecrush.ZombieActivity;
import com.branovex.casual.zombiecrush.model.GameState;
import com.branovex.casual.zombiecrush.resources.GameAssets;
import com.branovex.casual.zombiecrush.resources.GameSettings;

public final class CashScreen implements Screen {

    /**
     * Latches the first back press, so the exit animation and screen switch are queued once even
     * though the key is polled every frame while held; nothing here resets it.
     */
    boolean backPressed = false;
    final OrthographicCamera camera;
    final SpriteBatch batch;
    final Stage stage;
    final Label.LabelStyle numberLabelStyle;
    final Label.LabelStyle blueLabelStyle;
    Button buyButton1;
    Button buyButton2;
    Button buyButton3;
    Button buyButton4;
    Button buyButton5;
    final Vector2 screenSize;
    public Label cashLabel;
    Image brainImage;
    /**
     * createButtons makes six brain icons, and indices 0 to 4 are placed into the five offer
     * groups.
     */
    Image[] brainIcons;
    Image frame1;
    Image frame2;
    Image frame3;
    Image frame4;
    Image frame5;
    Image moreImage;
    Image icon1;
    Image icon2;
    Image icon3;
    Image icon4;
    Image icon5;
    /**
     * Holds the brain image and cash label so they slide together; the constructor replaces this
     * initial group before anything is added to it.
     */
    Group content = new Group();

    Label priceLabel1;
    Label priceLabel2;
    Label priceLabel3;
    Label priceLabel4;
    Label priceLabel5;
    Label valueLabel1;
    Label valueLabel2;
    Label valueLabel3;
    Label valueLabel4;
    Label valueLabel5;

    Group group1;
    Group group2;
    Group group3;
    Group group4;
    Group group5;

    public CashScreen() {

        // The screen is registered before the fields below are assigned, so a caller reaching it
        // through GameState during construction can see a null cashLabel, which refreshCash guards
        // against.
        GameState.cashScreen = this;

        // camera, viewport, batch
        screenSize = new Vector2(480.0f, 800.0f);
        // Centring the camera on the virtual area makes world coordinates run from 0 to 480 across
        // and 0 to 800 up, which all the positions below rely on.
        camera = new OrthographicCamera(screenSize.x, screenSize.y);
        camera.position.set(screenSize.x / 2.0f, screenSize.y / 2.0f, 0);
        batch = ZombieActivity.game.getBatch();
        stage = new Stage(new StretchViewport(480.0f, 800.0f, camera), batch);
        // Routes touch input to this stage; the buy buttons receive clicks only while this stage
        // is the input processor.
        Gdx.input.setInputProcessor(stage);

        final Image stageBackground = new Image(GameAssets.backgroundRegion);
        // Actors draw in the order they are added, so the background goes first to sit behind
        // everything else.
        stage.addActor(stageBackground);
        // This must run before the header and panel setup below, which dereference the images,
        // buttons and brainIcons it creates.
        createButtons();

        BitmapFont font = new BitmapFont(Gdx.files.internal("font/number48.fnt"), GameAssets.texture1Atlas.findRegion("number48"));
        numberLabelStyle = new Label.LabelStyle(font, Color.WHITE);

        font = new BitmapFont(Gdx.files.internal("font/blue48.fnt"), GameAssets.texture1Atlas.findRegion("blue48"));
        blueLabelStyle = new Label.LabelStyle(font, Color.WHITE);

        brainImage = new Image(GameAssets.texture2Atlas.findRegion("brain"));
        brainImage.setPosition(10, 840);

        // The label shows brain strength, as refreshCash does.
        cashLabel = new Label("" + GameSettings.getInstance().getBrainStrength(), numberLabelStyle);
        cashLabel.setFontScale(0.8f);
        cashLabel.setPosition(135, 840);

        content = new Group();
        content.addActor(brainImage);
        content.addActor(cashLabel);

        Label coolTextDiamond = new Label("", numberLabelStyle);
        coolTextDiamond.setFontScale(0.8f);
        coolTextDiamond.setPosition(100, 840);
        content.addActor(coolTextDiamond);

        // The strip's children sit at y 840, above the 800-high view, and this 0.3 second move of
        // -100 brings them to 740.
        MoveByAction onScreenAction = new MoveByAction();
        onScreenAction.setAmountY(-100.0f);
        onScreenAction.setDuration(0.3f);
        content.addAction(onScreenAction);

        stage.addActor(content);

        priceLabel1 = new Label("", blueLabelStyle);
        priceLabel2 = new Label("", blueLabelStyle);
        priceLabel3 = new Label("", blueLabelStyle);
        priceLabel4 = new Label("", blueLabelStyle);
        priceLabel5 = new Label("", blueLabelStyle);

        // The price labels start empty in the blue style, while the value labels hold fixed text
        // in the number style.
        valueLabel1 = new Label("2.00", numberLabelStyle);
        valueLabel2 = new Label("4.00", numberLabelStyle);
        valueLabel3 = new Label("6.00", numberLabelStyle);
        valueLabel4 = new Label("8.00", numberLabelStyle);
        valueLabel5 = new Label("10.00", numberLabelStyle);

        // The header starts at y 900, off the top, and the 0.4 second move of -250 settles it at
        // 650.
        moreImage.setPosition(120, 900);
        //移动动画
        MoveByAction actionMove = new MoveByAction();
        actionMove.setAmountY(-250);
        actionMove.setDuration(0.4f);
        moreImage.addAction(actionMove);
        stage.addActor(moreImage);

        group1 = new Group();
        group1.addActor(frame1);
        group1.addActor(icon1);
        group1.addActor(buyButton1);
        group1.addActor(priceLabel1);
        group1.addActor(valueLabel1);
        group1.addActor(brainIcons[0]);
        // Scaling happens around the actor's origin, which defaults to 0,0, so the icon shrinks
        // toward its lower-left corner at 75,75 inside the panel.
        brainIcons[0].setScale(0.6f);
        brainIcons[0].setPosition(75, 75);
        // Child positions are relative to the group, so every panel reuses these label offsets;
        // only the icon and buy button offsets differ per panel.
        priceLabel1.setPosition(157.14285f, 111.42857f);
        valueLabel1.setPosition(62.5f, 31.25f);
        valueLabel1.setFontScale(0.8f);
        priceLabel1.setFontScale(0.7f);
        buyButton1.setPosition(120, -20);
        icon1.setPosition(18, 85);
        // Panels 1 and 2 start at y 800, just above the view, and drop 350 to rest at y 450 in the
        // top row.
        group1.setPosition(15, 800);

        MoveByAction actionMove1 = new MoveByAction();
        actionMove1.setAmountY(-350);
        actionMove1.setDuration(0.4f);
        group1.addAction(actionMove1);

        stage.addActor(group1);

        group2 = new Group();
        group2.addActor(frame2);
        group2.addActor(icon2);
        group2.addActor(buyButton2);
        group2.addActor(priceLabel2);
        group2.addActor(valueLabel2);
        group2.addActor(brainIcons[1]);
        brainIcons[1].setScale(0.6f);
        brainIcons[1].setPosition(75, 75);
        priceLabel2.setPosition(157.14285f, 111.42857f);
        valueLabel2.setPosition(62.5f, 31.25f);
        valueLabel2.setFontScale(0.8f);
        priceLabel2.setFontScale(0.7f);
        buyButton2.setPosition(125, -20);
        icon2.setPosition(35, 80);
        group2.setPosition(245, 800);

        //移动动画
        MoveByAction actionMove2 = new MoveByAction();
        actionMove2.setAmountY(-350);
        actionMove2.setDuration(0.4f);
        group2.addAction(actionMove2);

        stage.addActor(group2);

        group3 = new Group();
        group3.addActor(frame3);
        group3.addActor(icon3);
        // Panel 3 starts at 640 - 850 = -210, below the view, and rises 450 to y 240, the left
        // slot of the middle row.
        group3.setPosition(15, 640 - 850);
        group3.addActor(buyButton3);
        group3.addActor(priceLabel3);
        group3.addActor(valueLabel3);
        group3.addActor(brainIcons[2]);
        brainIcons[2].setScale(0.6f);
        brainIcons[2].setPosition(75, 75);
        priceLabel3.setPosition(157.14285f, 111.42857f);
        valueLabel3.setPosition(62.5f, 31.25f);
        valueLabel3.setFontScale(0.8f);
        priceLabel3.setFontScale(0.7f);
        buyButton3.setPosition(125, -20);
        icon3.setPosition(30, 75);


        MoveByAction actionMove3 = new MoveByAction();
        actionMove3.setAmountY(450);
        actionMove3.setDuration(0.4f);
        group3.addAction(actionMove3);

        stage.addActor(group3);

        group4 = new Group();
        group4.addActor(frame4);
        group4.addActor(icon4);
        // Panel 4 also starts at 1600 - 1810 = -210 and rises 450 to y 240, beside panel 3 at x
        // 245.
        group4.setPosition(245, 1600 - 1810);
        group4.addActor(buyButton4);
        group4.addActor(priceLabel4);
        group4.addActor(valueLabel4);
        group4.addActor(brainIcons[3]);
        brainIcons[3].setScale(0.6f);
        brainIcons[3].setPosition(75, 75);
        priceLabel4.setPosition(157.14285f, 111.42857f);
        valueLabel4.setPosition(62.5f, 31.25f);
        valueLabel4.setFontScale(0.8f);
        priceLabel4.setFontScale(0.7f);
        buyButton4.setPosition(125, -20);
        icon4.setPosition(13, 90);


        MoveByAction actionMove4 = new MoveByAction();
        actionMove4.setAmountY(450);
        actionMove4.setDuration(0.4f);
        group4.addAction(actionMove4);

        stage.addActor(group4);

        group5 = new Group();
        group5.addActor(frame5);
        group5.addActor(icon5);
        // Panel 5 starts at 1600 - 2100 = -500 and rises 550 to y 50, alone on the left of the
        // bottom row.
        group5.setPosition(15, 1600 - 2100);
        group5.addActor(buyButton5);
        group5.addActor(priceLabel5);
        group5.addActor(valueLabel5);
        group5.addActor(brainIcons[4]);
        brainIcons[4].setScale(0.6f);
        brainIcons[4].setPosition(75, 75);
        priceLabel5.setPosition(157.14285f, 111.42857f);
        valueLabel5.setPosition(62.5f, 31.25f);
        valueLabel5.setFontScale(0.8f);
        priceLabel5.setFontScale(0.7f);
        buyButton5.setPosition(125, -20);
        icon5.setPosition(20, 75);

        MoveByAction actionMove5 = new MoveByAction();
        actionMove5.setAmountY(550);
        actionMove5.setDuration(0.4f);
        group5.addAction(actionMove5);

        stage.addActor(group5);

        brainIcons[5].setScale(0.6f);
        brainIcons[5].setPosition(75, 75);
    }

    /**
     * Creates the frame, header, icon and brain images from the shop atlas, plus five buy buttons
     * that share one up drawable and one down drawable through the Button(up, down) constructor.
     */
    private void createButtons() {
        frame1 = new Image(GameAssets.shopAtlas.findRegion("getframe"));
        frame2 = new Image(GameAssets.shopAtlas.findRegion("getframe"));
        frame3 = new Image(GameAssets.shopAtlas.findRegion("getframe"));
        frame4 = new Image(GameAssets.shopAtlas.findRegion("getframe"));
        frame5 = new Image(GameAssets.shopAtlas.findRegion("getframe"));
        moreImage = new Image(GameAssets.shopAtlas.findRegion("getmore"));
        icon1 = new Image(GameAssets.shopAtlas.findRegion("gmicon1"));
        icon2 = new Image(GameAssets.shopAtlas.findRegion("gmicon2"));
        icon3 = new Image(GameAssets.shopAtlas.findRegion("gmicon3"));
        icon4 = new Image(GameAssets.shopAtlas.findRegion("gmicon4"));
        icon5 = new Image(GameAssets.shopAtlas.findRegion("gmicon5"));

        brainIcons = new Image[6];
        for (int i = 0; i < 6; i++) {
            brainIcons[i] = new Image(GameAssets.shopAtlas.findRegion("brainicon"));
        }

        TextureRegionDrawable buyDrawable1 = new TextureRegionDrawable(GameAssets.shopAtlas.findRegion("goumai1"));
        TextureRegionDrawable buyDrawable2 = new TextureRegionDrawable(GameAssets.shopAtlas.findRegion("goumai"));

        buyButton1 = new Button(buyDrawable1, buyDrawable2);
        buyButton2 = new Button(buyDrawable1, buyDrawable2);
        buyButton3 = new Button(buyDrawable1, buyDrawable2);
        buyButton4 = new Button(buyDrawable1, buyDrawable2);
        buyButton5 = new Button(buyDrawable1, buyDrawable2);

        // Each listener sends a different handler code, 6 for the first button through 10 for the
        // fifth, so the button order here fixes which offer each panel triggers.
        buyButton1.addListener(new ShopItem1Listener(this));
        buyButton2.addListener(new ShopItem2Listener(this));
        buyButton3.addListener(new ShopItem3Listener(this));
        buyButton4.addListener(new ShopItem4Listener(this));
        buyButton5.addListener(new ShopItem5Listener(this));
    }

    @Override
    public void dispose() {
        // A Stage does not dispose a batch passed into its constructor, so the batch shared from
        // the game object stays usable.
        stage.dispose();
    }

    @Override
    public void hide() {
    }

    @Override
    public void render(float delta) {
        // The exit moves are relative, so they undo the entry moves even if back is pressed
        // mid-slide; for example, panel 1 ends at 450 + 350 = 800 and panel 5 at 50 - 550 = -500.
        if (!backPressed) {
            if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
                backPressed = true;

                MoveByAction actionMove = new MoveByAction();
                // The content strip goes from 740 to 900 and the header from 650 to 950, both past
                // the top in 0.2 seconds.
                actionMove.setAmountY(160);
                actionMove.setDuration(0.2f);
                content.addAction(actionMove);

                MoveByAction actionMove1 = new MoveByAction();
                actionMove1.setAmountY(300);
                actionMove1.setDuration(0.2f);
                moreImage.addAction(actionMove1);

                MoveByAction actionMove2 = new MoveByAction();
                actionMove2.setAmountY(350);
                actionMove2.setDuration(0.4f);
                group1.addAction(actionMove2);

                MoveByAction actionMove3 = new MoveByAction();
                actionMove3.setAmountY(350);
                actionMove3.setDuration(0.4f);
                group2.addAction(actionMove3);

                MoveByAction actionMove4 = new MoveByAction();
                actionMove4.setAmountY(-350);
                actionMove4.setDuration(0.4f);
                group4.addAction(actionMove4);

                MoveByAction actionMove5 = new MoveByAction();
                actionMove5.setAmountY(-550);
                actionMove5.setDuration(0.4f);
                group5.addAction(actionMove5);

                // This move is not added to group3 directly but is wrapped in the sequence below,
                // so panel 3's slide from 240 to -110 is what times the screen switch.
                MoveByAction actionMove6 = new MoveByAction();
                actionMove6.setAmountY(-350);
                actionMove6.setDuration(0.4f);

                RunnableAction openBrainScreenAction = new RunnableAction();
                openBrainScreenAction.setRunnable(new OpenBrainScreenRunnable(this));

                // The screen switch runs only after panel 3's 0.4 second move, which is as long as
                // the longest exit move, so the panels are off the view before ShopScreen takes
                // over.
                SequenceAction runnableAfterMoveAction = new SequenceAction();
                runnableAfterMoveAction.addAction(actionMove6);
                runnableAfterMoveAction.addAction(openBrainScreenAction);
                group3.addAction(runnableAfterMoveAction);
            }
        }
        // act() advances the queued move and sequence actions by the frame delta before drawing,
        // so the slides progress only while this screen renders.
        stage.act();
        stage.draw();
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void resize(int width, int height) {
        // The true argument recentres the camera, keeping the 480 by 800 layout filling the
        // stretched window.
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void show() {
        Log.e("CashSreen", "CashScreen-------show");
    }

    public void refreshCash() {
        // Re-reads brain strength from GameSettings on each call instead of caching it.
        if (cashLabel != null) {
            cashLabel.setText("" + GameSettings.getInstance().getBrainStrength());
        }
    }
}
