/*
 * Abstract scene2d actor that keeps idle, left and right skeleton bodies at its position and picks
 * one of them by horizontal offset. moveWithCollision is the movement entry point: it pushes x
 * back toward the -30 to 420 range, asks computeMoveDirection for a step, right, left, idle or
 * blocked result, then moves and swaps the body. computeMoveDirection reads the GameStage
 * collision list and treats actors before this one as below it and actors after it as above it.
 * The class also shows combo badges and brain or clock popups that grow and fade for 0.5 s before
 * the remover runnables detach them, and a static check grants score rewards.
 */
package com.branovex.casual.zombiecrush.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.SnapshotArray;
import com.branovex.casual.zombiecrush.model.GameState;
import com.branovex.casual.zombiecrush.model.ZombieType;
import com.branovex.casual.zombiecrush.resources.GameAssets;
import com.branovex.casual.zombiecrush.resources.GameSettings;
import com.branovex.casual.zombiecrush.ui.ControlStage;
import com.branovex.casual.zombiecrush.ui.GameStage;
import com.skeleton.animation.SkeletonActor;
import com.skeletal.render.SkeletonSprite;

import java.util.Random;

/**
 * Base actor that switches between left, idle and right animation bodies
 * and checks collisions against the other actors of its stage.
 */
public abstract class MovingActor extends Actor {
    /**
     * Flag which indicates that object is currently touched
     */
    boolean touchPressed;
    /**
     * Flag for alternative touch.
     */
    boolean touchPressedAlt;
    /**
     * Flag for activating alternative touch handling
     */
    boolean altMode;

    boolean enabled = true;
    /**
     * Mirror of the actor's position, written only by setPosition; the movement and bounds code
     * reads these rather than getX and getY.
     */
    protected float posX;
    protected float posY;
    /**
     * Store which body is actually active, based on his movement direction
     */
    protected SkeletonSprite activeBody;
    /**
     * Body for moving to left
     */
    protected SkeletonSprite leftBody;
    /**
     * Body for moving to right
     */
    protected SkeletonSprite rightBody;
    /**
     * Body for idle
     */
    protected SkeletonSprite normalBody;
    /**
     * moveWithCollision negates velocityX on a border bounce; otherwise the shown code only sets
     * and reads these through the accessors.
     */
    float velocityX;
    float velocityY;
    /**
     * Fixed push used when the actor is already outside the horizontal range, ignoring the
     * requested dx; minSpeed is its negative.
     */
    protected final float maxSpeed = 2.1f;
    protected final float minSpeed = -2.1f;
    /**
     * Offsets whose magnitude is at most this select the idle body in selectBodyByOffset; e.g. 2.0
     * stays idle and 2.1 switches to the right body.
     */
    public final float switchThreshold = 2f;
    boolean specialMove;
    /**
     * Actual direction of actor
     */
    protected int direction = 0;

    /**
     * Set by showBrainPopup and showClockPopup and read by the matching remover when the popup's
     * sequence ends.
     */
    Group brainGroup;
    Group clockGroup;

    protected boolean crushed;
    protected boolean deathPending;
    protected long shortDelay = 1000L;
    protected long longDelay = 1500L;
    /**
     * Result codes of computeMoveDirection, matched by the switch in moveWithCollision; being
     * constant-initialized finals lets them serve as case labels.
     */
    public final int dirLeft = 101;
    public final int dirRight = 102;
    public final int dirIdle = 103;
    public final int dirStep = 104;
    public final int dirBlocked = 105;
    InputListener touchListener;

    protected TextureRegion region;

    /**
     * Raw bounds from setCollisionBounds; only their differences are used, to size the actor.
     */
    protected float boundLeft;
    protected float boundRight;
    protected float boundBottom;
    protected float boundTop;

    protected ZombieType zombieType;
    /**
     * Filled by showCounterBadge and read back by CounterBadgeRemover, which frees the image and
     * label to their pools.
     */
    Image badgeImage;

    Group badgeGroup;
    Label badgeLabel;

    /**
     * Called by TouchDownListener with true on touch down; empty here so subclasses can override
     * it.
     */
    public void onPressChanged(boolean isPressed) {
    }

    /**
     * Simple Actor with logics includes collision detection
     *
     * @param left  Animation for left movement
     * @param idle  Animation for idle
     * @param right Animation for right movement
     */
    public MovingActor(SkeletonActor left, SkeletonActor idle, SkeletonActor right) {
        random = new Random();
        // The idle animation is required: it is dereferenced without a check, and resetBody below
        // makes its body active.
        normalBody = new SkeletonSprite(idle.data, new Vector2(0, 0), true);
        // Left and right bodies may be absent; setPosition and selectBodyByOffset skip a null
        // body.
        if (left != null) {
            leftBody = new SkeletonSprite(left.data, new Vector2(0, 0), true);
        }
        if (right != null) {
            rightBody = new SkeletonSprite(right.data, new Vector2(0, 0), true);
        }
        crushed = false;
        deathPending = false;
        region = new TextureRegion(GameAssets.shadowRegion);
        // Sizes the actor from the idle animation's bounds while posX and posY are still 0.
        setCollisionBounds(idle.left, idle.bottom, idle.right, idle.top);
        resetBody();
        setPosition(0, 0);
        setVelocity(0, 0);
        specialMove = false;
    }

    /**
     * Overrides Actor.act without calling super, so actions added to this actor itself are not
     * advanced here.
     */
    @Override
    public void act(float delta) {
    }

    /**
     * Increments GameState.combo on every call but builds a badge only when the new value exceeds
     * 1; e.g. combo 0 becomes 1 and shows nothing, while 1 becomes 2 and shows "2". The badge
     * grows from 0.7 to 1 while fading out over 0.5 s, then CounterBadgeRemover detaches it.
     */
    protected final void showCounterBadge(boolean isFat) {
        if (++GameState.combo > 1) {
            badgeGroup = new Group();
            badgeImage = ControlStage.imagePool.obtainImage();
            badgeImage.setPosition(0, 0);
            badgeImage.setTouchable(Touchable.disabled);
            badgeLabel = (Label) ControlStage.labelPool.obtain();
            badgeLabel.setText("" + GameState.combo);
            badgeLabel.setPosition(120, 25);
            badgeLabel.setTouchable(Touchable.disabled);
            badgeGroup.addActor(badgeImage);
            badgeGroup.addActor(badgeLabel);
            badgeGroup.setTouchable(Touchable.disabled);
            // The fat zombie gets the badge 100 units higher, at 185 instead of 85 above the actor's
            // y.
            if (isFat) badgeGroup.setPosition(getX(), getY() + 185);
            else badgeGroup.setPosition(getX(), getY() + 85);
            // Unlike the popups, the parent is not checked, so the actor must be inside a group
            // when a badge is shown.
            getParent().addActor(badgeGroup);

            final ScaleToAction scale = new ScaleToAction();
            scale.setScale(1f);
            scale.setDuration(0.5f);
            final AlphaAction fadeout = new AlphaAction();
            fadeout.setAlpha(0f);
            fadeout.setDuration(0.5f);

            ParallelAction pAction = new ParallelAction();
            pAction.addAction(scale);
            pAction.addAction(fadeout);
            // Starting values for the parallel actions: full alpha and 70% scale.
            Color color = badgeGroup.getColor();
            color.a = 1;
            badgeGroup.setColor(color);
            badgeGroup.setScale(0.7f);
            RunnableAction rm = new RunnableAction();
            rm.setRunnable(new CounterBadgeRemover(this));
            // The remover runs only after both parallel actions finish, i.e. after 0.5 s.
            SequenceAction sequence = new SequenceAction();
            sequence.addAction(pAction);
            sequence.addAction(rm);
            badgeGroup.addAction(sequence);
        }
    }

    /**
     * Shows "+1" beside a brain image 15 units above the actor, animated like the combo badge and
     * detached by BrainPopupRemover; a fresh BitmapFont is loaded from font/number48.fnt on each
     * call.
     */
    public final void showBrainPopup() {
        brainGroup = new Group();
        Image im = new Image(GameAssets.texture2Atlas.findRegion("brain"));
        im.setPosition(0, 0);
        im.setScale(1.66f);

        Label lab = new Label("+1", new Label.LabelStyle(new BitmapFont(Gdx.files.internal("font/number48.fnt"), GameAssets.texture1Atlas.findRegion("number48")), Color.WHITE));
        lab.setPosition(85, 0);
        brainGroup.addActor(im);
        brainGroup.addActor(lab);
        brainGroup.setPosition(getX(), getY() + 15);
        // With no parent the group is never attached, so its actions never run and the remover
        // never fires.
        if (getParent() != null) getParent().addActor(brainGroup);

        final ScaleToAction scale = new ScaleToAction();
        scale.setScale(1f);
        scale.setDuration(0.5f);
        final AlphaAction fadeout = new AlphaAction();
        fadeout.setAlpha(0f);
        fadeout.setDuration(0.5f);

        ParallelAction pAction = new ParallelAction();
        pAction.addAction(scale);
        pAction.addAction(fadeout);
        Color color = brainGroup.getColor();
        color.a = 1;
        brainGroup.setColor(color);
        brainGroup.setScale(0.7f);
        RunnableAction rm = new RunnableAction();
        rm.setRunnable(new BrainPopupRemover(this));
        SequenceAction sequence = new SequenceAction();
        sequence.addAction(pAction);
        sequence.addAction(rm);
        brainGroup.addAction(sequence);
    }

    /**
     * Same animation with a clock image and "+5" in GameState.smallLabelStyle, detached by
     * ClockPopupRemover.
     */
    public final void showClockPopup() {
        clockGroup = new Group();
        Image im = new Image(GameAssets.texture1Atlas.findRegion("clock"));
        im.setPosition(0, 0);

        Label lab = new Label("+5", GameState.smallLabelStyle);
        lab.setPosition(60, 0);
        clockGroup.addActor(im);
        clockGroup.addActor(lab);
        clockGroup.setPosition(getX(), getY() + 15);
        if (getParent() != null) getParent().addActor(clockGroup);

        final ScaleToAction scale = new ScaleToAction();
        scale.setScale(1f);
        scale.setDuration(0.5f);
        final AlphaAction fadeout = new AlphaAction();
        fadeout.setAlpha(0f);
        fadeout.setDuration(0.5f);

        ParallelAction pAction = new ParallelAction();
        pAction.addAction(scale);
        pAction.addAction(fadeout);
        Color color = clockGroup.getColor();
        color.a = 1;
        clockGroup.setColor(color);
        clockGroup.setScale(0.7f);
        RunnableAction rm = new RunnableAction();
        rm.setRunnable(new ClockPopupRemover(this));
        SequenceAction sequence = new SequenceAction();
        sequence.addAction(pAction);
        sequence.addAction(rm);
        clockGroup.addAction(sequence);
    }

    /**
     * Records one crushed actor; dying is the number of actors dying at that moment.
     */
    protected final void countHit(int dying) {
        // The counter rises by one per call whatever dying is; dying only appears in the log line.
        GameState.hits++;
        Gdx.app.log("MovingActor", "crushed " + zombieType + " combo " + GameState.combo + " dying " + dying);
    }

    public final void attachTouchListener() {
        // Each call adds another TouchDownListener; the field keeps only the latest one.
        touchListener = new TouchDownListener(this);
        addListener(touchListener);
    }

    /**
     * Draws nothing here; neither the bodies nor region are rendered by this class.
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {
    }

    /**
     * Moves the actor by the given offset, keeping it inside the horizontal
     * range and avoiding other actors.
     *
     * @return false if the movement is blocked
     */
    public final boolean moveWithCollision(float dx, float dy) {
        boolean moved = true;
        // Already past the right limit: step left by a fixed 2.1 and face left, ignoring dx and
        // collisions; e.g. posX 425 becomes 422.9.
        if (posX > 420) {
            setPosition(posX - maxSpeed, posY);
            selectBodyByOffset(minSpeed);
            updateDirection(minSpeed);
        } else if (posX < -30) {
            setPosition(posX + maxSpeed, posY);
            selectBodyByOffset(maxSpeed);
            updateDirection(maxSpeed);
        } else if (!(posX + dx >= 420) && posX + dx > -30) {
            switch (computeMoveDirection(posX, posY, dx, dy)) {
                // Side steps ignore dy and the sign of dx, moving by |dx| in the chosen direction.
                case dirLeft:
                    setPosition(posX - Math.abs(dx), posY);
                    selectBodyByOffset(-Math.abs(dx));
                    updateDirection(-Math.abs(dx));
                    break;
                case dirRight:
                    setPosition(posX + Math.abs(dx), posY);
                    selectBodyByOffset(Math.abs(dx));
                    updateDirection(Math.abs(dx));
                    break;
                // Vertical move only; x stays put and the idle body is selected.
                case dirIdle:
                    setPosition(posX + 0f, posY + dy);
                    selectBodyByOffset(0);
                    updateDirection(0);
                    break;
                case dirStep:
                    setPosition(posX + dx, posY + dy);
                    selectBodyByOffset(dx);
                    updateDirection(dx);
                    break;
                // Nothing moves; this is the only case that returns false.
                case dirBlocked:
                    moved = false;
                    break;
                default:
                    break;
            }
        } else {
            // bounce back from the horizontal border
            velocityX = -velocityX;
            // Moves back by dx and faces the other way; e.g. posX 410 with dx 15 gives 395, and dy
            // is dropped.
            selectBodyByOffset(-dx);
            updateDirection(-dx);
            setPosition(posX - dx, posY);
        }
        return moved;
    }

    public final boolean isSpecialMove() {
        return specialMove;
    }

    public final void setSpecialMove(boolean specialMove) {
        this.specialMove = specialMove;
    }

    public void setVelocity(float speedX, float speedY) {
        velocityX = speedX;
        velocityY = speedY;
    }

    public final float getVelocityX() {
        return velocityX;
    }

    public final float getVelocityY() {
        return velocityY;
    }

    public final void setVelocityX(float accelX) {
        velocityX = accelX;
    }

    public void setVelocityY(float accelY) {
        velocityY = accelY;
    }

    public final void setZombieType(ZombieType zombieType) {
        this.zombieType = zombieType;
    }

    public final ZombieType getZombieType() {
        return zombieType;
    }

    public final boolean isCrushed() {
        return crushed;
    }

    /**
     * Stores only the sign of argx.
     */
    public final void updateDirection(float argx) {
        if (argx < 0) {
            direction = -1;
        } else if (argx > 0) {
            direction = 1;
        } else direction = 0;
    }

    /**
     * Switches only when the choice changes, restarting the new body at frame 0; a missing side
     * body leaves the current body active, and offsets within plus or minus switchThreshold pick
     * the idle body.
     */
    public final void selectBodyByOffset(float offsetX) {
        if (offsetX > switchThreshold) {
            if ((activeBody != rightBody) && (rightBody != null)) {
                activeBody = rightBody;
                activeBody.frame = 0;
            }
        } else if (offsetX < -switchThreshold) {
            if ((activeBody != leftBody) && (leftBody != null)) {
                activeBody = leftBody;
                activeBody.frame = 0;
            }
        } else if (activeBody != normalBody) {
            activeBody = normalBody;
            activeBody.frame = 0;
        }
    }

    /**
     * Forces the idle body, restarts it at frame 0 and clears direction; the constructor relies on
     * it to set the first activeBody.
     */
    public final void resetBody() {
        activeBody = normalBody;
        activeBody.frame = 0;
        direction = 0;
    }

    /**
     * Checks the target spot (current position plus dx, dy) first: free below and above gives
     * dirStep, free below only gives dirIdle. If the target is blocked below but the current spot
     * is free, it tries a side step in the current direction, and each failure rotates direction 1
     * to -1 to 0 to 1, so successive blocked calls try right, then left, then straight down.
     */
    protected final int computeMoveDirection(float currX, float currY, float dx, float dy) {
        int result = dirIdle;
        // Needs the actor on a GameStage: a null stage fails at the method call and another Stage
        // type fails at the cast.
        collisionList = ((GameStage) getStage()).getCollisionActors();
        // Identity search; if this actor is not in the list, index is -1, the below test sees no
        // actors and the above test checks them all.
        int index = collisionList.indexOf(this, true);
        // Index 0 has no actors before it, so only the space above is tested.
        if (index == 0) {
            if (isFreeAbove(currX + dx, currY + dy, collisionList, index)) {
                result = dirStep;
            } else result = dirIdle;
        } else if (isFreeBelow(currX + dx, currY + dy, collisionList, index)) {
            if (isFreeAbove(currX + dx, currY + dy, collisionList, index)) {
                result = dirStep;
            } else result = dirIdle;
        } else if (isFreeBelow(currX, currY, collisionList, index)) {
            if (direction == 1) {
                if (isFreeBelow(currX + Math.abs(dx), currY, collisionList, index)) {
                    return dirRight;
                } else direction = -1;
            } else if (direction == -1) {
                if (isFreeBelow(currX - Math.abs(dx), currY, collisionList, index)) {
                    return dirLeft;
                } else direction = 0;
            } else if (direction == 0) {
                // With no direction, a free spot |dy| lower returns dirIdle, which
                // moveWithCollision turns into a vertical move by dy.
                if (isFreeBelow(currX, currY - Math.abs(dy), collisionList, index)) {
                    return result;
                } else direction = 1;
            }
            result = dirBlocked;
        } else result = dirBlocked;
        return result;
    }

    public final float getPosY() {
        return posY;
    }

    /**
     * Scans actors after index: true at the first whose y is above this actor's top (posY plus
     * height), false at the first horizontal overlap at posX, true if none overlap. E.g. width 80
     * at posX 100 against an actor at x 150 overlaps because 180 > 150; touching edges do not
     * count as overlap.
     */
    protected final boolean isFreeAbove(float posX, float posY, SnapshotArray<Actor> actors, int index) {
        int size = actors.size;
        for (int i = index + 1; i < size; ++i) {
            // Returns at the first actor starting above without checking later ones, so it sees
            // every overlap only when the list is ordered by y.
            if (!(actors.get(i).getY() <= getHeight() + posY)) {
                return true;
            } else {
                if (posX > actors.get(i).getX()) {
                    if (posX < actors.get(i).getX() + actors.get(i).getWidth())
                        return false;
                } else {
                    if (getWidth() + posX > actors.get(i).getX()) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Mirror of isFreeAbove walking down from index - 1: true at the first actor whose top (y plus
     * height) is strictly below posY, false at the first horizontal overlap, true if none overlap.
     */
    private boolean isFreeBelow(float posX, float posY, SnapshotArray<Actor> actors, int index) {
        for (int i = index - 1; i >= 0; --i) {
            if ((actors.get(i).getY() + actors.get(i).getHeight() < posY)) {
                return true;
            }
            if (posX > actors.get(i).getX()) {
                if (posX < actors.get(i).getX() + actors.get(i).getWidth())
                    return false;
            } else {
                if (getWidth() + posX > actors.get(i).getX()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Refreshed from the stage on every computeMoveDirection call.
     */
    SnapshotArray<Actor> collisionList;

    /**
     * This checks reward ids 16 to 19 in order and grants at most one per call. The first
     * unachieved id whose score threshold and gameMode match is marked, brain strength
     * rises by 3, and the hud shows it.
     */
    public static void unlockNextReward() {

        int index = 0;
        boolean find = false;
        // find is never reset, so the first match ends the loop; e.g. in mode 101 with score
        // 25000, id 16 is granted first, and id 17 only once 16 is achieved.
        for (int i = 16; i < 20; ++i) {
            if (!GameSettings.getInstance().isAchieved(i)) {
                switch (i) {
                    case 16:
                        if ((GameState.score >= 2000) && (GameState.gameMode == 101))
                            find = true;
                        break;
                    case 17:
                        if ((GameState.score >= 20000) && (GameState.gameMode == 101))
                            find = true;
                        break;
                    case 18:
                        if ((GameState.score >= 3000) && (GameState.gameMode == 102))
                            find = true;
                        break;
                    case 19:
                        if ((GameState.score >= 9000) && (GameState.gameMode == 102))
                            find = true;
                        break;
                    default:
                        break;
                }
            }
            if (find) {
                index = i;
                break;
            }
        }
        if (find) {
            GameSettings.getInstance().setAchieved(index);
            GameSettings.getInstance().setBrainStrength(GameSettings.getInstance().getBrainStrength() + 3);
            GameState.hud.showAchievement(index);
        }
    }

    /**
     * Sizes the actor from the bound differences at the current posX, posY; e.g. left 10, bottom
     * 0, right 90, top 120 gives 80 by 120.
     */
    public final void setCollisionBounds(float left, float bottom, float right, float top) {
        boundLeft = left;
        boundRight = right;
        boundBottom = bottom;
        boundTop = top;
        super.setBounds(posX, posY, (boundRight - boundLeft), (boundTop - boundBottom));
    }

    /**
     * All moves pass through here so that posX, posY, each existing body and the Actor position
     * stay equal; being final, subclasses cannot bypass it.
     */
    @Override
    public final void setPosition(float x, float y) {
        posX = x;
        posY = y;
        if (leftBody != null) leftBody.setPosition(new Vector2(x, y));
        if (normalBody != null) normalBody.setPosition(new Vector2(x, y));
        if (rightBody != null) rightBody.setPosition(new Vector2(x, y));
        super.setPosition(x, y);
    }

    Random random;
    boolean chasing = false;

    /**
     * Moves the actor by the given offset.
     *
     * @param dx horizontal offset
     * @param dy vertical offset
     */
    public boolean moveStep(float dx, float dy) {
        // Always returns true, discarding whether moveWithCollision actually moved the actor.
        moveWithCollision(dx, dy);
        return true;
    }
}
