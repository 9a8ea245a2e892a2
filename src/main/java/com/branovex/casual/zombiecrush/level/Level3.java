/*
 * Produces a timed zombie spawn schedule for one level from GameState's gameMode, storyLevel and
 * waveCount, and moves the spawned actors each frame. startPositions runs the inherited step and
 * then generateSpawns, which chooses speeds, intervals and start times by tier, fills spawnList
 * from two loops and sorts it. act then advances each uncrushed actor in spawnedActors. spawnList,
 * spawnedActors, numberOfObjects, numberOfSurvivors, random and comparator are not declared here
 * and are shared with the inherited Level code.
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

/**
 * This level runs two spawn streams, left and right. Each has its own speed, interval and
 * first spawn time, and the two use opposite x bands.
 */
public class Level3 extends Level{
    float angle = 1;
    /**
     * spawnTime is reset to 0 in generateSpawns, while secondTime changes only in branches that
     * set it. The second loop advances secondTime in place, so after a call it sits past the last
     * second-stream spawn.
     */
    float spawnTime, secondTime = 0.1f;
    public Level3(GameStage gameStage) {
        super(gameStage);
    }

    /**
     * This is the same per-frame step as the other levels. Uncrushed actors move by velocity times
     * frame time times 60, and a true result from super.act skips the movement.
     */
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
        // speed and timeGap drive the first stream, and secondSpeed and secondGap drive the
        // second. Any branch that does not set one of these locals leaves it at its starting
        // value.
        float speed = 0.0f;
        float secondSpeed = 0.0f;
        float timeGap = 0.6f;
        float secondGap = 0.6f;

        // Modes other than 103 always use 16 spawns, split evenly between the two streams.
        numberOfObjects = 16;

        if (GameState.gameMode == 103) {
            // The division happens before the multiply: story level 25 gives 6 + 2*2 = 10. The cap of 16
            // is reached at story level 50.
            numberOfObjects = 6 + GameState.storyLevel / 10 * 2;
            if (numberOfObjects > 16)
                numberOfObjects = 16;

            // At story level 5 the left stream moves at -3.5 and spawns every 0.7. The right stream
            // moves at -5.5, spawns every 0.45 and begins at time 2.72.
            if (GameState.storyLevel < 10) {
                speed = -3.0f - GameState.storyLevel * 0.1f;
                timeGap = 0.8f - GameState.storyLevel * 0.02f;
                secondSpeed = -5.0f - GameState.storyLevel * 0.1f;
                secondGap = 0.5f - GameState.storyLevel * 0.01f;
                secondTime = 3.22f - GameState.storyLevel * 0.1f;
            } else if (GameState.storyLevel < 20) {
                // Story level 15 gives the first stream speed -4.0 every 0.55. The second stream
                // moves at -5.6 and spawns every 0.4 from time 2.22.
                speed = -3.5f - (GameState.storyLevel - 10) * 0.1f;
                timeGap = 0.6f - (GameState.storyLevel - 10) * 0.01f;
                secondSpeed = -5.5f - (GameState.storyLevel - 10) * 0.02f;
                secondGap = 0.4f;
                secondTime = 2.22f;
            } else if (GameState.storyLevel < 30) {
                speed = -4.0f - (GameState.storyLevel - 20) * 0.1f;
                timeGap = 0.55f - (GameState.storyLevel - 20) * 0.01f;
                secondSpeed = -6.5f - (GameState.storyLevel - 20) * 0.02f;
                secondGap = 0.3f;
                secondTime = 0.75f;
            } else if (GameState.storyLevel < 40) {
                speed = -4.5f - (GameState.storyLevel - 30) * 0.1f;
                timeGap = 0.45f - (GameState.storyLevel - 30) * 0.01f;
                secondSpeed = -6.5f - (GameState.storyLevel - 30) * 0.02f;
                secondGap = 0.2f;
                secondTime = 0.45f;
            } else if (GameState.storyLevel < 50) {
                speed = -5.0f - (GameState.storyLevel - 40) * 0.1f;
                timeGap = 0.4f - (GameState.storyLevel - 40) * 0.01f;
                secondSpeed = -7.0f - (GameState.storyLevel - 40) * 0.02f;
                secondGap = 0.2f;
                secondTime = 0.35f;
            } else if (GameState.storyLevel < 60) {
                speed = -5.5f - (GameState.storyLevel - 50) * 0.1f;
                timeGap = 0.3f - (GameState.storyLevel - 50) * 0.01f;
                secondSpeed = -7.5f - (GameState.storyLevel - 50) * 0.02f;
                secondGap = 0.15f;
                secondTime = 0.15f;
            } else {
                // From story level 60, speed stays 0 and secondSpeed is 0, and the intervals widen
                // to 1.0 and 2.0. secondTime is left as it was.
                secondSpeed = 0.0f;
                secondGap = 2.0f;
                timeGap = 1.0f;
            }
        } else if (GameState.gameMode == 101) {
            if (GameState.waveCount < 10) {
                speed = -3.0f;
                // secondTime is when the first right-stream spawn appears. Higher waveCount tiers
                // make it earlier and shorten both intervals.
                secondTime = 3.22f;
                secondSpeed = -5.0f;
                secondGap = 0.5f;
                timeGap = 0.8f;
            } else if (GameState.waveCount < 20) {
                secondTime = 2.22f;
                secondSpeed = -6.0f;
                secondGap = 0.4f;
                timeGap = 0.6f;
                speed = -4.0f;
            } else if (GameState.waveCount < 40) {
                secondTime = 1.7f;
                secondSpeed = -8.0f;
                secondGap = 0.3f;
                timeGap = 0.5f;
                speed = -5.0f;
            } else {
                secondTime = 1.22f;
                secondSpeed = -10.0f;
                secondGap = 0.2f;
                timeGap = 0.3f;
                speed = -7.0f;
            }
        } else {
            // These are the 101 tiers at half the waveCount.
            if (GameState.waveCount < 5) {
                speed = -3.0f;
                secondTime = 3.22f;
                secondSpeed = -5.0f;
                secondGap = 0.5f;
                timeGap = 0.8f;
            } else if (GameState.waveCount < 10) {
                secondTime = 2.22f;
                secondSpeed = -6.0f;
                secondGap = 0.4f;
                timeGap = 0.6f;
                speed = -4.0f;
            } else if (GameState.waveCount < 20) {
                secondTime = 1.7f;
                secondSpeed = -8.0f;
                secondGap = 0.3f;
                timeGap = 0.5f;
                speed = -5.0f;
            } else {
                secondTime = 1.22f;
                secondSpeed = -10.0f;
                secondGap = 0.2f;
                timeGap = 0.3f;
                speed = -7.0f;
            }
        }

        // firstOnLeft decides which band each stream uses. When true, the first stream takes x 20
        // to 120 and the second takes 230 to 330; when false, they swap.
        boolean firstOnLeft = random.nextBoolean();

        spawnList = new Array();
        spawnedActors = new ArrayList<>();
        spawnTime = 0;


        // The first stream takes numberOfObjects minus half of it, rounded down. Every count set
        // above is even, so both streams get the same number, such as 5 and 5 for 10; an odd count
        // would give the first stream the extra spawn.
        for (int i = 0; i < numberOfObjects - numberOfObjects / 2; i++) {
            int type = random.nextInt(9);

            if (GameState.gameMode == 101) {
                // This 1-in-numberOfObjects chance, 1 in 16 at the default count, turns the spawn
                // into the last ZombieType.
                if (random.nextInt(numberOfObjects) == 1) {
                    type = ZombieType.values().length - 1;
                }
            } else if (GameState.gameMode == 103) {
                // Up to story level 6 the first type roll is kept. Above that, one spawn in ten is a
                // SURVIVOR and the rest are re-rolled.
                if (GameState.storyLevel > 6) {
                    if (random.nextInt(10) == 1) {
                        type = ZombieType.SURVIVOR.ordinal();
                        numberOfSurvivors ++;
                    } else
                        type = random.nextInt(9);
                }
            }
            float xpos = firstOnLeft? 20 + random.nextFloat() * 100 : 230 + random.nextFloat() * 100;
            spawnList.add(new ZombieSpawn(ZombieType.values()[type], 0.0f, speed , xpos, spawnTime));
            // Left spawns are spaced by timeGap, counting on from the current spawnTime.
            spawnTime += timeGap;
        }

        for (int i = 0; i < numberOfObjects / 2; i++) {
            int type = random.nextInt(9);

            // The second stream uses the same type rules as the first.
            if (GameState.gameMode == 101) {
                if (random.nextInt(numberOfObjects) == 1) {
                    type = ZombieType.values().length - 1;
                }
            } else if (GameState.gameMode == 103) {
                if (GameState.storyLevel > 6) {
                    if (random.nextInt(10) == 1) {
                        type = ZombieType.SURVIVOR.ordinal();
                        numberOfSurvivors ++;
                    } else
                        type = random.nextInt(9);
                }
            }
            float xpos = firstOnLeft ? 230 + random.nextFloat() * 100 : 20 + random.nextFloat() * 100;

            // Second-stream spawns carry their own speed and time, counted from secondTime rather
            // than spawnTime.
            spawnList.add(new ZombieSpawn(ZombieType.values()[type], 0.0f, secondSpeed, xpos, secondTime));
            secondTime += secondGap;
        }
        // The two loops append in stream order, not time order, and their times interleave. At
        // story level 25 the first stream is at 0, 0.5, 1.0, 1.5 and 2.0, and the second at 0.75,
        // 1.05, 1.35, 1.65 and 1.95. Sorting with the inherited comparator puts the combined list
        // in that comparator's order.
        spawnList.sort(comparator);
    }

    @Override
    public void startPositions() {
        // generateSpawns runs after the inherited step, so the collections it creates are the ones
        // in place when this returns.
        super.startPositions();
        generateSpawns();
    }
}
