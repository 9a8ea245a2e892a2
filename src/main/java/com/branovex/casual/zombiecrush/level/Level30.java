/*
 * Builds a row-based spawn schedule for one level and moves the spawned actors each frame.
 * generateSpawns runs from startPositions after the inherited step. It sets speed, timeGap and
 * numberOfObjects from gameMode, storyLevel or waveCount, then lays spawns in rows of five across
 * fixed x lanes, each row timeGap later than the last. Each spawn uses one of two types drawn once
 * per call, unless a survivor rule replaces it. act advances each uncrushed actor in spawnedActors
 * by its velocity scaled to the frame time.
 */
package com.branovex.casual.zombiecrush.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.branovex.casual.zombiecrush.actor.MovingActor;
import com.branovex.casual.zombiecrush.model.GameState;
import com.branovex.casual.zombiecrush.model.ZombieSpawn;
import com.branovex.casual.zombiecrush.model.ZombieType;
import com.branovex.casual.zombiecrush.ui.GameStage;

import java.util.ArrayList;

public class Level30 extends Level{
    float angle = 1;
    /**
     * gentime is the start time of the current row. It is reset to 0 in generateSpawns and
     * advanced only after the fifth spawn of each row.
     */
    float gentime;

    public Level30(GameStage gameStage) {
        super(gameStage);
    }

    @Override
    public boolean act(float delta) {
        if (!super.act(delta)) {
            for (MovingActor actor : spawnedActors)
                if (!actor.isCrushed())
                    actor.moveStep(actor.getVelocityX() * Gdx.graphics.getDeltaTime() * 60.0f,
                                           actor.getVelocityY() * Gdx.graphics.getDeltaTime() * 60.0f);
        } else
            return true;

        return false;
    }

    @Override
    public void generateSpawns() {
        float speed = -3.2f;
        float timeGap = 0.6f;

        objectPadding = 100;
        gentime = 0;
        // typeCount - 1 is the ordinal of the last ZombieType, which fills the planned survivor
        // slots in mode 101.
        int typeCount = ZombieType.values().length;

        spawnList = new Array();
        spawnedActors = new ArrayList<>();

        // Both types are drawn from 0 to 9 once per call, so every spawn not replaced by a
        // survivor rule is one of these two.
        int firstType = random.nextInt(10);
        int secondType = random.nextInt(10);

        random.nextFloat();

        // At story level 8 this gives 1 + (0..4) + 4, which is 5 to 9. When gameMode is 103 and
        // storyLevel is 20 or more it becomes 11 to 15, and every other level uses 40.
        numberOfObjects = 1 + random.nextInt(5) + GameState.storyLevel / 2;

        if (GameState.gameMode == 103) {
            // Story level 5 gives speed -3.2 - 1.5 = -4.7 and timeGap 0.8 - 0.1 = 0.7.
            if (GameState.storyLevel < 10) {
                speed = -3.2f - (GameState.storyLevel * 0.3f);
                timeGap = 0.8f - GameState.storyLevel * 0.02f;
            } else if (GameState.storyLevel < 20) {
                speed = -4.2f - (GameState.storyLevel - 10) * 0.1f;
                timeGap = 0.6f;
            } else if (GameState.storyLevel < 30) {
                speed = -4.5f;
                numberOfObjects = 11 + random.nextInt(5);
                timeGap = 0.55f;
            } else if (GameState.storyLevel < 40) {
                speed = -5.0f;
                numberOfObjects = 11 + random.nextInt(5);
                timeGap = 0.55f;
            } else if (GameState.storyLevel < 50) {
                speed = -5.0f;
                numberOfObjects = 11 + random.nextInt(5);
                timeGap = 0.5f;
            } else {
                speed = -6.2f;
                numberOfObjects = 11 + random.nextInt(5);
                timeGap = 0.35f;
            }
        } else {
            // Outside mode 103, the count is fixed at 40 spawns with six planned survivor slots.
            numberOfSurvivors = 6;
            numberOfObjects = 40;
            survivorIndexes = new int[numberOfSurvivors];


            // Slot i falls in the block (i+1)*5 to (i+1)*5+4. The six indexes are therefore
            // distinct and lie between 5 and 34, all below 40. Only the 101 branch of the spawn
            // loop reads them.
            for (int i = 0; i < numberOfSurvivors; i++)
                survivorIndexes[i] = (i + 1) * 5 + random.nextInt(5);

            if (GameState.gameMode == 101) {
                if (GameState.waveCount < 20) {
                    // Below wave 20, speed keeps its starting -3.2.
                    timeGap = 0.8f;
                } else if (GameState.waveCount < 40) {
                    speed = -4.2f;
                    timeGap = 0.6f;
                } else if (GameState.waveCount < 60) {
                    speed = -5.2f;
                    timeGap = 0.5f;
                } else if (GameState.waveCount < 90) {
                    speed = -7.2f;
                    timeGap = 0.35f;
                } else {
                    speed = -11.2f;
                    timeGap = 0.2f;
                }
            } else {
                if (GameState.waveCount < 5) {
                    timeGap = 0.8f;
                } else if (GameState.waveCount < 10) {
                    speed = -4.2f;
                    timeGap = 0.6f;
                } else if (GameState.waveCount < 15) {
                    speed = -5.2f;
                    timeGap = 0.5f;
                } else if (GameState.waveCount < 20) {
                    speed = -7.2f;
                    timeGap = 0.35f;
                } else {
                    speed = -11.2f;
                    timeGap = 0.2f;
                }
            }
        }

        for (int i = 0; i < numberOfObjects; i++) {
            int type;

            // Each spawn takes either type with equal chance.
            if (random.nextBoolean())
                type = firstType;
            else
                type = secondType;

            if (GameState.gameMode == 101) {
                // The spawns at the planned survivorIndexes take the last type.
                for (int j = 0; j < numberOfSurvivors; j++) {

                    if (i == survivorIndexes[j]) {
                        type = typeCount - 1;
                        break;
                    }
                }
            } else if (GameState.gameMode == 103) {
                // numberOfSurvivors is not set on this path, so when it is 0 this loop never runs.
                for (int j = 0; j < numberOfSurvivors; j++) {
                    if (random.nextInt(10) == 1) {
                        type = ZombieType.values().length - 1;
                        numberOfSurvivors ++;
                        break;
                    }
                }
            }

            // five spawns per row, then the next row is delayed
            spawnList.add(new ZombieSpawn(ZombieType.values()[type], 0.0f,
                    speed, 10 + (i % 5) * 80, gentime));

            // x is 10 + (i % 5) * 80, giving lanes 10, 90, 170, 250 and 330. With 7 spawns, the
            // first five share gentime 0, and spawns 5 and 6 sit at x 10 and 90 one timeGap later.
            if ((i % 5) == 4)
                gentime += timeGap;
        }
    }

    @Override
    public void startPositions() {
        // generateSpawns runs after the inherited step, so the collections and counts it sets are
        // the ones left when this returns.
        super.startPositions();
        generateSpawns();
    }
}
