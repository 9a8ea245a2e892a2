/*
 * Schedules one fat zombie at time zero, followed by pairs of matching zombies at fourth-argument
 * values apart from its own, and steps each uncrushed actor after the inherited act.
 * generateSpawns picks the pair speed, the fat zombie's slower speed and the pair spacing from the
 * mode and the story level or wave count. It then walks the gentime field forward one pair at a
 * time. startPositions runs the inherited setup, builds the schedule and zeroes leveltime, which
 * act then advances by delta.
 */
package com.branovex.casual.zombiecrush.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.branovex.casual.zombiecrush.actor.MovingActor;
import com.branovex.casual.zombiecrush.model.ZombieSpawn;
import com.branovex.casual.zombiecrush.model.ZombieType;
import com.branovex.casual.zombiecrush.model.GameState;
import com.branovex.casual.zombiecrush.ui.GameStage;

import java.util.ArrayList;

/**
 * Spawns one fat zombie first, then pairs of one type in lanes away from it, and moves every
 * uncrushed actor each frame.
 */
public class Level81 extends Level {
    /**
     * gentime is the start time of the next pair. generateSpawns resets it to 0.1, so the first
     * pair follows the fat zombie at time 0.
     */
    float angle = 1, gentime;
    /**
     * Seconds since the last startPositions, summed from the delta that act receives.
     */
    float leveltime = 0;
    float CHANGE_TIME = 10;
    float faty = -100;

    public Level81(GameStage gameStage) {
        super(gameStage);
    }

    @Override
    public boolean act(float delta) {
        // Added before the inherited act runs, so the frame that ends the level is counted too.
        leveltime += delta;
        if (super.act(delta))
            return true;

        for (MovingActor actor : this.spawnedActors) {
            if (!actor.isCrushed()) {
                actor.moveStep(actor.getVelocityX() * Gdx.graphics.getDeltaTime() * 60.0f, actor.getVelocityY() * Gdx.graphics.getDeltaTime() * 60.0f);
            }
        }
        return false;


    }

    @Override
    public void generateSpawns() {

        int i;
        // spacing has no default, so every tier below assigns it. speed and fat keep -6 and -3.5
        // in any tier that leaves them out, such as mode 101 waves 4-14 for speed.
        float speed = -6, spacing;
        numberOfObjects = 14;
        int type;


        // Below story level 46, fatleft decides which side the fat zombie takes and where the
        // pairs go.
        fatleft = random.nextBoolean();
        spawnList = new Array<ZombieSpawn>();
        spawnedActors = new ArrayList<MovingActor>();
        gentime = 0.1f;
        float fat = -3.5f;
        if (GameState.gameMode == 103) {

            // Integer division raises the count by 4 every 30 story levels: level 29 gives 12,
            // level 30 gives 16 and level 60 gives 20.
            numberOfObjects = 12 + GameState.storyLevel / 30 * 4;
            if (GameState.storyLevel < 30) {
                speed = -5;
                fat = -1;
                spacing = 0.5f;
            } else if (GameState.storyLevel < 40) {
                speed = -5.5f;
                fat = -2;
                spacing = 0.35f;
            } else if (GameState.storyLevel < 50) {
                // Waves 40-49 keep the defaults speed -6 and fat -3.5. Only the spacing changes.
                spacing = 0.4f;
            } else {
                speed = -8;
                fat = -5;
                spacing = 0.2f;
            }
        } else {
            if (GameState.gameMode == 101) {
                if (GameState.waveCount < 4) {
                    speed = -3;
                    fat = -0.7f;
                    spacing = 1.0f;
                } else if (GameState.waveCount < 15) {
                    fat = -1.5f;
                    spacing = 0.6f;
                } else if (GameState.waveCount < 30) {
                    speed = -8;
                    fat = -2.5f;
                    spacing = 0.4f;
                } else if (GameState.waveCount < 50) {
                    speed = -9;
                    spacing = 0.3f;
                } else {
                    speed = -12;
                    fat = -5;
                    spacing = 0.2f;
                }
            } else
           if (GameState.waveCount < 4) {
                speed = -3;
                fat = -0.7f;
                spacing = 1.0f;
            } else if (GameState.waveCount < 10) {
                fat = -1.5f;
                spacing = 0.6f;
            } else if (GameState.waveCount < 20) {
                speed = -8;
                fat = -2.5f;
                spacing = 0.4f;
            } else if (GameState.waveCount < 30) {
                speed = -9;
                spacing = 0.3f;
            } else {
                speed = -12;
                fat = -5;
                spacing = 0.2f;
            }
        }


        // Pass 0 adds only the fat zombie and each later pass adds a pair, so the default 14
        // passes give 27 spawns.
        for (i = 0; i < numberOfObjects; i++) {

            if (GameState.gameMode == 103) {
                // A 1 in numberOfObjects chance of the last ZombieType. In mode 103 it is counted
                // in numberOfSurvivors.
                if (random.nextInt(numberOfObjects) == 1) {
                    type = ZombieType.values().length - 1;
                    numberOfSurvivors++;
                } else
                    type = random.nextInt(9);
            } else {
                if (GameState.gameMode == 101) {
                    if (random.nextInt(numberOfObjects) == 1) {
                        type = ZombieType.values().length - 1;

                    } else
                        type = random.nextInt(9);
                } else {
                    type = random.nextInt(9);
                }
            }
            // From story level 46, in any mode, the fat zombie sits at 130 whatever fatleft is,
            // and the pairs go to both outer values, 20 and 350.
            if (GameState.storyLevel >= 46) {
                if (i == 0) {
                    if (fatleft)
                        spawnList.add(new ZombieSpawn(ZombieType.FAT, 0, fat, 130, 0));
                    else
                        spawnList.add(new ZombieSpawn(ZombieType.FAT, 0, fat, 130, 0));

                }  else {
                    spawnList.add(new ZombieSpawn(ZombieType.values()[type], 0, speed, 20, gentime));
                    // The second member trails by a random fraction of spacing, and the next pair
                    // starts a full spacing after that. With spacing 0.5 and a draw of 0.4, the
                    // pair starts at 0.1 and 0.3 and the next pair at 0.8.
                    gentime += random.nextFloat() * spacing;
                    spawnList.add(new ZombieSpawn(ZombieType.values()[type], 0, speed, 350, gentime));
                    gentime += spacing;
                }
            } else {
                // Below level 46, a fat zombie at 20 sends the pairs to 330 and 250, and one at
                // 240 sends them to 30 and 130.
                if (i == 0) {
                    if (fatleft)
                        spawnList.add(new ZombieSpawn(ZombieType.FAT, 0, fat, 20, 0));
                    else
                        spawnList.add(new ZombieSpawn(ZombieType.FAT, 0, fat, 240, 0));

                } else {
                    if (fatleft) {
                        spawnList.add(new ZombieSpawn(ZombieType.values()[type], 0, speed, 330, gentime));
                        gentime += random.nextFloat() * spacing;
                        spawnList.add(new ZombieSpawn(ZombieType.values()[type], 0, speed, 250, gentime));
                        gentime += spacing;
                    } else{
                        spawnList.add(new ZombieSpawn(ZombieType.values()[type], 0, speed, 30, gentime));

                        gentime += random.nextFloat() * spacing;
                        spawnList.add(new ZombieSpawn(ZombieType.values()[type], 0, speed, 130, gentime));
                        gentime += spacing;
                    }
                }
            }

        }

    }

    /**
     * Chosen at random on each generateSpawns call.
     */
    boolean fatleft;

    /**
     * leveltime is zeroed only after the schedule is built, so each start counts from zero.
     */
    @Override
    public void startPositions() {
        super.startPositions();
        generateSpawns();
        leveltime = 0;
    }
}
