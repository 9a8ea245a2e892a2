/*
 * Builds and runs a wave of single zombies around a row. generateSpawns picks speed and spacing
 * from gameMode and either storyLevel or waveCount, and rolls one zombie type for the whole wave.
 * It then places spawns by index: indices 0, 1, 7 and 8 are singles, and indices 2 to 6 form a row
 * that enters together. A coin flip chooses between scattered singles with a narrow row, and
 * singles in one shared column with a wide row. startPositions regenerates the wave after the base
 * reset, and act moves the uncrushed actors each frame once the base act lets the frame continue.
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
 * A row of five with single zombies before and after. In mode 103 the count follows storyLevel, from 6
 * to 16.
 */
public class Level24 extends Level {
    /**
     * Start time of the spawn being placed, set for each index as a multiple of timeGap.
     */
    float gentime;
    float angle = 1f;

    public Level24(GameStage g) {
        super(g);
    }

    @Override
    public boolean act(float dt) {
        // A true base result returns at once and skips the movement below.
        if (super.act(dt))
            return true;
        for (MovingActor actor : spawnedActors) {
            // Uncrushed actors step by velocity times deltaTime times 60. At 60 fps the step
            // equals the velocity, and at 30 fps it doubles.
            if (!actor.isCrushed())
                actor.moveStep(actor.getVelocityX() * Gdx.graphics.getDeltaTime() * 60, actor.getVelocityY()
                        * Gdx.graphics.getDeltaTime() * 60);
        }

        return false;
    }

    @Override
    public void generateSpawns() {
        float speed = 0;
        float timeGap = 0;
        // Modes other than 103 keep 9, one spawn for each placement index from 0 to 8.
        numberOfObjects = 9;
        int spawnType;

        if (GameState.gameMode == 103) {
            // At story level 15: 8 objects, speed = -4 - 0.75 = -4.75, timeGap = 0.45 - 0.05 =
            // 0.40.
            if (GameState.storyLevel < 10) {
                // At this count only indices 0 to 5 are placed: two singles, then a row of four
                // that never reaches its fifth position.
                numberOfObjects = 6;
                speed = -3f - 0.15f * GameState.storyLevel;
                timeGap = 0.6f - 0.01f * GameState.storyLevel;

            } else if (GameState.storyLevel < 20) {
                numberOfObjects = 8;
                speed = -4f - 0.15f * (GameState.storyLevel - 10);
                timeGap = 0.45f - 0.01f * (GameState.storyLevel - 10);
            } else if (GameState.storyLevel < 30) {
                // Counts above 9 reach indices past 8. These match no placement branch, so those
                // spawns reuse the x and gentime left by index 8. At 10 objects, index 9 repeats
                // index 8 at 4 * timeGap.
                numberOfObjects = 10;
                speed = -5f;
                timeGap = 0.35f;
            } else if (GameState.storyLevel < 40) {
                numberOfObjects = 12;
                speed = -5.5f;
                timeGap = 0.3f;
            } else if (GameState.storyLevel < 50) {
                numberOfObjects = 14;
                speed = -6f;
                timeGap = 0.25f;
            } else {
                numberOfObjects = 16;
                speed = -7f;
                timeGap = 0.2f;
            }
            if (timeGap < 0.08f) {
                timeGap = 0.08f;
            }
        } else if (GameState.gameMode == 101) {
            // Mode 101 tiers switch at waveCount 6, 12, 20, 30 and 50. The other modes use the
            // same values but switch at 3, 9, 15, 25 and 35.
            if (GameState.waveCount < 6) {
                speed = -4.2f;
                timeGap = 0.35f;
            } else {
                if (GameState.waveCount < 12) {
                    speed = -5.2f;
                    timeGap = 0.3f;
                } else if (GameState.waveCount < 20) {
                    speed = -6.2f;
                    timeGap = 0.25f;
                } else if (GameState.waveCount < 30) {
                    speed = -7.2f;
                    timeGap = 0.2f;
                } else if (GameState.waveCount < 50) {
                    speed = -9.2f;
                    timeGap = 0.15f;
                } else {
                    speed = -11.2f;
                    timeGap = 0.1f;
                }
            }
        } else {
            if (GameState.waveCount < 3) {
                speed = -4.2f;
                timeGap = 0.35f;
            } else {
                if (GameState.waveCount < 9) {
                    speed = -5.2f;
                    timeGap = 0.3f;
                } else if (GameState.waveCount < 15) {
                    speed = -6.2f;
                    timeGap = 0.25f;
                } else if (GameState.waveCount < 25) {
                    speed = -7.2f;
                    timeGap = 0.2f;
                } else if (GameState.waveCount < 35) {
                    speed = -9.2f;
                    timeGap = 0.15f;
                } else {
                    speed = -11.2f;
                    timeGap = 0.1f;
                }
            }
        }

        spawnList = new Array<>();
        spawnedActors = new ArrayList<>();
        // This type is rolled once, so every spawn in the wave shares it, except those replaced by
        // the last ZombieType.
        int type = random.nextInt(10);
        // oneColumn picks the layout for the whole wave. middleX is rolled once, so in the shared-x
        // layout every single zombie stands in one column.
        boolean oneColumn = random.nextBoolean();
        float x = 0f;
        // middleX falls between 20 and 360, a wider range than the 20 to 330 of the scattered
        // singles.
        float middleX = 20f + random.nextFloat() * 340f;
        for (int i = 0; i < numberOfObjects; i++) {
            spawnType = type;
            // About one spawn in numberOfObjects becomes the last ZombieType. Only mode 103 counts
            // it in numberOfSurvivors.
            if (GameState.gameMode == 101) {
                // A match needs numberOfObjects above 2. Every count here is at least 6, so each
                // roll has a 1 in numberOfObjects chance, for example 1 in 9.
                if (random.nextInt(numberOfObjects) == 2) {
                    spawnType = ZombieType.values().length - 1;
                }
            } else if (GameState.gameMode == 103) {
                if (random.nextInt(numberOfObjects) == 2) {
                    numberOfSurvivors++;
                    spawnType = ZombieType.values().length - 1;
                }
            }
            // a row of five; the single zombies around it are either scattered or share one x
            if (!oneColumn) {
                if (i == 0) {
                    // Each scattered single gets its own x between 20 and 330.
                    x = 20f + random.nextFloat() * 310f;
                    gentime = 0f;
                } else if (i == 1) {
                    x = 20f + random.nextFloat() * 310f;
                    gentime = timeGap;
                } else if (i == 2 || i == 3 || i == 4 || i == 5 || i == 6) {
                    // A narrow row at x 10, 90, 170, 250 and 330. All five share gentime 2 *
                    // timeGap.
                    x = (i - 2) * 80 + 10;
                    gentime = 2 * timeGap;
                } else if (i == 7) {
                    x = 20f + random.nextFloat() * 310f;
                    gentime = 3 * timeGap;
                } else if (i == 8) {
                    x = 20f + random.nextFloat() * 310f;
                    gentime = 4 * timeGap;
                }

            } else {
                if (i == 0) {
                    gentime = 0f;
                    x = middleX;
                } else if (i == 1) {
                    x = middleX;
                    gentime = timeGap;
                } else if (i == 2 || i == 3 || i == 4 || i == 5 || i == 6) {
                    // A wider row at x 10, 110, 210, 310 and 410, also at 2 * timeGap.
                    x = (i - 2) * 100 + 10;
                    gentime = 2 * timeGap;
                } else if (i == 7) {
                    x = middleX;
                    gentime = 3 * timeGap;
                } else if (i == 8) {
                    x = middleX;
                    gentime = 4 * timeGap;
                }

            }

            // Spawns are appended in index order and are not sorted here. gentime never falls as
            // the index rises (0, timeGap, five at 2 * timeGap, 3 * timeGap, then 4 * timeGap
            // onward), so the list is already in time order.
            spawnList.add(new ZombieSpawn(ZombieType.values()[spawnType], 0f, speed, x, gentime));
        }
    }

    @Override
    public void startPositions() {
        // Running the base reset first and then generateSpawns means the wave is rebuilt on every
        // start.
        super.startPositions();
        // Every start rebuilds the wave, rolling new oneColumn, middleX and types.
        generateSpawns();
    }


}
