/*
 * Gives each level its spawn schedule and moves its actors every frame. startPositions runs the
 * inherited setup and then generateSpawns. generateSpawns reads GameState's mode and its story
 * level or wave count to choose a group count, a downward speed and a gap between groups. It then
 * fills spawnList with timed ZombieSpawn groups, using the spawnTime field as the running clock.
 * act lets the inherited act decide first, and only while that returns false does it step each
 * uncrushed actor in spawnedActors.
 */
package com.branovex.casual.zombiecrush.level;

import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.branovex.casual.zombiecrush.actor.MovingActor;
import com.branovex.casual.zombiecrush.model.ZombieSpawn;
import com.branovex.casual.zombiecrush.model.ZombieType;
import com.branovex.casual.zombiecrush.model.GameState;
import com.branovex.casual.zombiecrush.ui.GameStage;

import java.util.ArrayList;

/**
 * Builds a spawn list from the game mode and wave or level index, then moves every uncrushed actor
 * by its own velocity each frame.
 */
public class Level8 extends Level {
    /**
     * Start time shared by the group being built. generateSpawns sets it to 0 and adds timeGap
     * after each group, so after 16 groups with gap 0.7 it holds 11.2.
     */
    float spawnTime;

    public Level8(GameStage gameStage) {
        super(gameStage);
    }

    /**
     * A true result from the inherited act is passed straight back before any actor moves.
     * Otherwise the actors are stepped and the method returns false.
     */
    @Override
    public boolean act(float delta) {
        if (super.act(delta)) {
            return true;
        }
        for (MovingActor actor : this.spawnedActors) {
            if (!actor.isCrushed()) {
                // Velocity is measured per 1/60 s. The step is velocity times the graphics frame
                // time times 60, so at 60 fps it is about one velocity per frame, and at 30 fps a
                // velocity of -4 moves -8.
                actor.moveStep(actor.getVelocityX() * Gdx.graphics.getDeltaTime() * 60.0f, actor.getVelocityY() * Gdx.graphics.getDeltaTime() * 60.0f);
            }
        }
        return false;

    }

    /**
     * Replaces spawnList and spawnedActors with new empty collections and refills spawnList. Each
     * survivor it picks is added to the inherited numberOfSurvivors, which this method only
     * increments.
     */
    @Override
    public void generateSpawns() {

        int i;
        float speed = 0, timeGap = 0;
        // Every mode but 103 keeps this count of 16 groups.
        numberOfObjects = 16;
        int type;



        if (GameState.gameMode == 103) {
            numberOfObjects = 10 + GameState.storyLevel / 10 + random.nextInt(6);
            // The tiers below overwrite the value just computed, and the cap after them turns
            // every tier above 10 into 16. So story levels 0-4 give 7 groups, 5-11 give 10 and all
            // higher levels give 16. Level 25, for example, gets 14 from its tier and then 16.
            if (GameState.storyLevel < 5) {
                numberOfObjects = 7;
            } else if (GameState.storyLevel < 12) {
                numberOfObjects = 10;
            } else if (GameState.storyLevel < 20) {
                numberOfObjects = 12;
            } else if (GameState.storyLevel < 30) {
                numberOfObjects = 14;
            } else if (GameState.storyLevel < 40) {
                numberOfObjects = 16;
            } else if (GameState.storyLevel < 50) {
                numberOfObjects = 18;
            } else {
                numberOfObjects = 20;
            }
            if (numberOfObjects > 10)
                numberOfObjects = 16;

            // Example: wave 5 gives speed -3.5 and timeGap 0.7, and wave 15 gives -4.5 and 0.55.
            // From wave 60 on, the values fall back to speed 0 and timeGap 1.
            if (GameState.storyLevel < 10) {
                speed = -3 - GameState.storyLevel * 0.1f;
                timeGap = 0.8f - 0.02f * GameState.storyLevel;
            } else if (GameState.storyLevel < 20) {
                speed = -4 - (GameState.storyLevel - 10) * 0.1f;
                timeGap = 0.6f - 0.01f * (GameState.storyLevel - 10);
            } else if (GameState.storyLevel < 30) {
                speed = -4.5f;
                timeGap = 0.5f;
            } else if (GameState.storyLevel < 40) {
                speed = -5;
                timeGap = 0.4f;
            } else if (GameState.storyLevel < 50) {
                speed = -6;
                timeGap = 0.3f;
            } else if (GameState.storyLevel < 60) {
                speed = -7;
                timeGap = 0.2f;
            } else {
                speed = 0;
                timeGap = 1;

            }
        } else if (GameState.gameMode == 101) {
            // These tiers by waveCount are only base values, which the sliding step below lowers
            // further.
            if (GameState.waveCount < 10) {
                speed = -3;
                timeGap = 0.8f;
            } else if (GameState.waveCount < 20) {
                speed = -4;
                timeGap = 0.6f;
            } else if (GameState.waveCount < 40) {
                speed = -5;
                timeGap = 0.5f;
            } else {
                speed = -7;
                timeGap = 0.3f;
            }

            // Both values slide with the level index. Level 12 gives speed -6.4 and timeGap 0.36.
            // The 0.08 floor keeps the gap between groups positive: level 45 would give -0.6,
            // which is raised to 0.08.
            speed = speed - 0.2f * GameState.waveCount;
            timeGap = timeGap - 0.02f * GameState.waveCount;
            if (timeGap < 0.08f) timeGap = 0.08f;


        } else {
            // Any other mode uses fixed tiers by waveCount with no sliding step, so wave 7 gives
            // speed -4 and gap 0.6.
            if (GameState.waveCount < 5) {
                speed = -3;
                timeGap = 0.8f;
            } else if (GameState.waveCount < 10) {
                speed = -4;
                timeGap = 0.6f;
            } else if (GameState.waveCount < 20) {
                speed = -5;
                timeGap = 0.5f;
            } else {
                speed = -7;
                timeGap = 0.3f;
            }
        }
        // New collections on each call, so a second call drops the previous schedule rather than
        // appending to it.
        spawnList = new Array<ZombieSpawn>();
        spawnedActors = new ArrayList<MovingActor>();

        // sideSpeed stays 0, so no spawn gets sideways speed from this method.
        float sideSpeed = 0;
        spawnTime = 0;
        // Each pass adds one group of 1 to 4 spawns. All spawns in a group share spawnTime, so
        // they appear together and the total can exceed numberOfObjects.
        for (i = 0; i < numberOfObjects; i++) {
            // Draws one of the first nine ZombieType ordinals. This type is used only by the
            // teleport branch and the first spawn of case 3. The other branches draw a new type
            // before adding, unless this one is a survivor.
            type = random.nextInt(9);
            // Mode 101 swaps in the last ZombieType with chance 1 in numberOfObjects, which is 1
            // in 16 with the default count. Branches that redraw the type replace it unless it is
            // the survivor ordinal.
            if (GameState.gameMode == 101) {
                if (random.nextInt(numberOfObjects) == 1)
                    type = ZombieType.values().length - 1;
            } else if (GameState.gameMode == 103) {
                // From story level 6, mode 103 makes the group's first type a survivor one time in
                // six and counts it at once. Every later branch keeps a survivor type, so each
                // survivor counted here is also spawned.
                if (GameState.storyLevel >= 6) {
                    if (random.nextInt(6) == 1) {
                        type = ZombieType.SURVIVOR.ordinal();
                        numberOfSurvivors++;
                    }
                }
            }


            // A teleport type skips the group shapes and spawns alone, with a fourth argument
            // anywhere from 20 to 320.
            if (type == ZombieType.TELEPORT_ZOMBIE.ordinal()) {
                spawnList.add(new ZombieSpawn(ZombieType.values()[type], sideSpeed, speed, 20 + random.nextFloat() * 300, spawnTime));
            } else
                switch (random.nextInt(6)) {
                    // Pair with fourth-argument bands 20-120 and 220-320, which don't overlap.
                    // Each member gets its own type draw, with a 1 in 4 survivor chance from story
                    // level 5 in any mode.
                    case 2:
                        if (type != ZombieType.SURVIVOR.ordinal()) {
                            if (GameState.storyLevel >= 5 && random.nextInt(4) == 1) {
                                type = ZombieType.SURVIVOR.ordinal();
                                numberOfSurvivors++;
                            } else {
                                type = random.nextInt(9);
                            }
                        }
                        spawnList.add(new ZombieSpawn(ZombieType.values()[type], sideSpeed, speed, 20 + random.nextFloat() * 100, spawnTime));
                        if (GameState.storyLevel >= 5 && random.nextInt(4) == 1) {
                            type = ZombieType.SURVIVOR.ordinal();
                            numberOfSurvivors++;
                        } else {
                            type = random.nextInt(9);
                        }
                        spawnList.add(new ZombieSpawn(ZombieType.values()[type], sideSpeed, speed, 220 + random.nextFloat() * 100, spawnTime));
                        break;
                    // Trio in bands 20-60, 150-200 and 290-330. The first member reuses the type
                    // drawn at the top of the loop, which may be a survivor already counted.
                    case 3:
                        spawnList.add(new ZombieSpawn(ZombieType.values()[type], sideSpeed, speed, 20 + random.nextFloat() * 40, spawnTime));
                        if (GameState.storyLevel >= 5 && random.nextInt(4) == 1) {
                            type = ZombieType.SURVIVOR.ordinal();
                            numberOfSurvivors++;
                        } else {
                            type = random.nextInt(9);
                        }
                        spawnList.add(new ZombieSpawn(ZombieType.values()[type], sideSpeed, speed, 150 + random.nextFloat() * 50, spawnTime));

                        if (GameState.storyLevel >= 5 && random.nextInt(4) == 1) {
                            type = ZombieType.SURVIVOR.ordinal();
                            numberOfSurvivors++;
                        } else {
                            type = random.nextInt(9);
                        }
                        spawnList.add(new ZombieSpawn(ZombieType.values()[type], sideSpeed, speed, 290 + random.nextFloat() * 40, spawnTime));
                        break;
                    // Quartet in bands 10-30 and 120-130, plus the fixed values 230 and 330.
                    case 4:
                        if (type != ZombieType.SURVIVOR.ordinal()) {
                            if (GameState.storyLevel >= 5 && random.nextInt(4) == 1) {
                                type = ZombieType.SURVIVOR.ordinal();
                                numberOfSurvivors++;
                            } else {
                                type = random.nextInt(9);
                            }
                        }
                        spawnList.add(new ZombieSpawn(ZombieType.values()[type], sideSpeed, speed, 10 + random.nextFloat() * 20, spawnTime));
                        if (GameState.storyLevel >= 5 && random.nextInt(4) == 1) {
                            type = ZombieType.SURVIVOR.ordinal();
                            numberOfSurvivors++;
                        } else {
                            type = random.nextInt(9);
                        }
                        spawnList.add(new ZombieSpawn(ZombieType.values()[type], sideSpeed, speed, 120 + random.nextFloat() * 10, spawnTime));
                        if (GameState.storyLevel >= 5 && random.nextInt(4) == 1) {
                            type = ZombieType.SURVIVOR.ordinal();
                            numberOfSurvivors++;
                        } else {
                            type = random.nextInt(9);
                        }
                        spawnList.add(new ZombieSpawn(ZombieType.values()[type], sideSpeed, speed, 230, spawnTime));
                        if (random.nextInt(4) == 1) {
                            type = ZombieType.SURVIVOR.ordinal();
                            numberOfSurvivors++;
                        } else {
                            type = random.nextInt(9);
                        }
                        spawnList.add(new ZombieSpawn(ZombieType.values()[type], sideSpeed, speed, 330, spawnTime));

                        break;

                    // Single spawn anywhere from 20 to 320, with a freshly drawn type unless the
                    // group's type is already a survivor.
                    default:
                        if (type != ZombieType.SURVIVOR.ordinal()) {
                            if (GameState.storyLevel >= 5 && random.nextInt(4) == 1) {
                                type = ZombieType.SURVIVOR.ordinal();
                                numberOfSurvivors++;
                            } else {
                                type = random.nextInt(9);
                            }
                        }
                        spawnList.add(new ZombieSpawn(ZombieType.values()[type], sideSpeed, speed, 20 + random.nextFloat() * 300, spawnTime));
                }
            // The next group starts timeGap later. With timeGap 0.7, groups start at t, t+0.7,
            // t+1.4 and so on.
            spawnTime += timeGap;
        }


    }

    /**
     * Runs the inherited setup first and then generateSpawns, whose new collections replace
     * whatever spawnList and spawnedActors held before.
     */
    @Override
    public void startPositions() {
        super.startPositions();
        generateSpawns();
        // Logs at warning level under the tag Level8 on each setup.
        Log.w("Level8", "startPositions");
    }

}
