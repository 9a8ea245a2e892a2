/*
 * Builds and runs one wave of ZombieSpawn entries. generateSpawns first picks speeds, spacings,
 * start times and a count from gameMode and either storyLevel or waveCount. It then fills
 * spawnList with left and right edge pairs on one timetable and middle singles on another, and
 * sorts the list with the comparator from Level. startPositions resets the base level and then
 * calls generateSpawns, so every start rolls a fresh wave. act moves each uncrushed actor in
 * spawnedActors by its velocity scaled to the frame time, unless the base act has ended the frame.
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
 * Pairs at the two edges and singles in the middle, each group on its own timetable. In mode 103
 * the difficulty comes from storyLevel; otherwise it comes from waveCount.
 */
public class Level23 extends Level {

    float angle = 1f;
    /**
     * Start time of the next edge pair. It is zeroed at each generation and advanced by timeGap
     * after each pair.
     */
    float spawnTime;
    /**
     * Start time of the next middle single, advanced by secondGap. Every branch of generateSpawns
     * reassigns it before use, so the 0.1 start value never reaches a spawn.
     */
    float secondTime = 0.1f;

    public Level23(GameStage g) {
        super(g);
    }

    @Override
    public boolean act(float dt) {
        // A true result from the base act is passed straight up and skips the movement below for
        // this frame.
        if (super.act(dt))
            return true;
        for (MovingActor actor : spawnedActors) {
            // Velocity is treated as a step per frame at 60 frames per second. At 30 fps
            // getDeltaTime is about 1/30, so a velocity of -5 moves about -10 per frame and the
            // speed per second stays the same. Crushed actors stay where they are.
            if (!actor.isCrushed())
                actor.moveStep(actor.getVelocityX() * Gdx.graphics.getDeltaTime() * 60, actor.getVelocityY()
                        * Gdx.graphics.getDeltaTime() * 60);
        }

        return false;
    }

    @Override
    public void generateSpawns() {
        float timeGap = 0.3f;
        // Ordinary types are drawn from ZombieType indices 0 to 9.
        int typeRange = 10;
        // Modes other than 103 never change this count.
        numberOfObjects = 21;
        float speed, secondSpeed, secondGap;
        if (GameState.gameMode == 103) {
            // At story level 5: speed -3.5, timeGap 0.7, secondSpeed -5.5, secondGap 0.45,
            // secondTime 2.72.
            if (GameState.storyLevel < 10) {
                speed = -3f - 0.1f * GameState.storyLevel;
                timeGap = 0.8f - 0.02f * GameState.storyLevel;
                secondSpeed = -5f - 0.1f * GameState.storyLevel;
                secondGap = 0.5f - 0.01f * GameState.storyLevel;
                secondTime = 3.22f - 0.1f * GameState.storyLevel;
                numberOfObjects = 9;
            } else if (GameState.storyLevel < 20) {
                speed = -4f - 0.1f * (GameState.storyLevel - 10);
                timeGap = 0.6f - 0.01f * (GameState.storyLevel - 10);
                secondSpeed = -6f - 0.02f * (GameState.storyLevel - 10);
                secondGap = 0.4f;
                secondTime = 2.22f;
                numberOfObjects = 12;
            } else if (GameState.storyLevel < 30) {
                speed = -4.5f;
                timeGap = 0.55f;
                secondSpeed = -6.7f;
                secondGap = 0.35f;
                secondTime = 1.7f;
                numberOfObjects = 15;
            } else if (GameState.storyLevel < 40) {
                secondSpeed = -8f;
                secondTime = 1.7f;
                numberOfObjects = 18;
                timeGap = 0.5f;
                secondGap = 0.3f;
                speed = -5f;
            } else {
                secondGap = 0.2f;
                secondTime = 1.22f;
                numberOfObjects = 21;
                secondSpeed = -8f;
                timeGap = 0.3f;
                speed = -6f;
            }
            // This replaces the count chosen above. Below story level 20, waveCount also lowers speed and
            // shorten timeGap: story level 5 and waveCount 10 give 0.7 - 0.2 = 0.5.
            if (GameState.storyLevel < 20) {
                numberOfObjects = 15;
                // Each wave adds -0.2 to the pair speed, so story level 5 at waveCount 10 gives
                // -3.5 - 2 = -5.5. secondSpeed is not adjusted.
                speed = speed - GameState.waveCount * 0.2f;
                timeGap = timeGap - GameState.waveCount * 0.02f;
            } else if (GameState.storyLevel < 30) {
                numberOfObjects = 18;
            } else {
                // Integer division steps the count every ten story levels. For example, story level 45 gives 12
                // + 4*3 = 24.
                numberOfObjects = 12 + (GameState.storyLevel / 10) * 3;
            }

            // Floor on the pair spacing once waveCount has been subtracted.
            if (timeGap < 0.08f) {
                timeGap = 0.08f;
            }

        } else if (GameState.gameMode == 101) {
            if (GameState.waveCount < 10) {
                speed = -3f;
                timeGap = 0.8f;
                secondSpeed = -5f;
                secondGap = 0.5f;
                secondTime = 3.22f;
            } else {
                if (GameState.waveCount < 20) {
                    speed = -4f;
                    timeGap = 0.6f;
                    secondSpeed = -6f;
                    secondGap = 0.4f;
                    secondTime = 2.22f;
                } else if (GameState.waveCount < 40) {
                    speed = -5f;
                    timeGap = 0.5f;
                    secondSpeed = -8f;
                    secondGap = 0.3f;
                    secondTime = 1.7f;
                } else {
                    speed = -7f;
                    timeGap = 0.3f;
                    secondSpeed = -10f;
                    secondGap = 0.2f;
                    secondTime = 1.22f;
                }
            }
        } else {
            // The other modes use the same tier values as mode 101, but they switch at waveCount
            // 5, 10 and 20 instead of 10, 20 and 40.
            if (GameState.waveCount < 5) {
                speed = -3f;
                timeGap = 0.8f;
                secondSpeed = -5f;
                secondGap = 0.5f;
                secondTime = 3.22f;
            } else {
                if (GameState.waveCount < 10) {
                    speed = -4f;
                    timeGap = 0.6f;
                    secondSpeed = -6f;
                    secondGap = 0.4f;
                    secondTime = 2.22f;
                } else if (GameState.waveCount < 20) {
                    speed = -5f;
                    timeGap = 0.5f;
                    secondSpeed = -8f;
                    secondGap = 0.3f;
                    secondTime = 1.7f;
                } else {
                    speed = -7f;
                    timeGap = 0.3f;
                    secondSpeed = -10f;
                    secondGap = 0.2f;
                    secondTime = 1.22f;
                }
            }
        }
        random.nextBoolean();
        spawnList = new Array<>();
        spawnedActors = new ArrayList<>();
        // spawnTime is a field, so without this reset it would continue from the previous wave's
        // last pair.
        spawnTime = 0;
        int type = 0;
        // pairs at the left and right edges
        for (int i = 0; i < numberOfObjects / 3; i++) {
            // There is one roll per pair, so both edge zombies in a pair share a type.
            type = random.nextInt(typeRange);
            if(GameState.gameMode==101){
                // About one roll in numberOfObjects becomes the last ZombieType. Only mode 103
                // counts it in numberOfSurvivors.
                if(random.nextInt(numberOfObjects)==1){
                    type = ZombieType.values().length-1;
                }
            } else if(GameState.gameMode==103){
                // The bound is numberOfObjects, so larger waves make each roll less likely to
                // match: at 21 objects each roll has a 1 in 21 chance.
                if(random.nextInt(numberOfObjects)==1){
                    type = ZombieType.values().length-1;
                    numberOfSurvivors ++;
                }
            }

            // The left member lands at x 10 to 70 at spawnTime. The right member lands at x 310 to
            // 330 and enters 0.01 later, so the pair arrives almost together.
            spawnList.add(new ZombieSpawn(ZombieType.values()[type], 0f, speed, 10f + random.nextFloat() * 60f,
                    spawnTime));
            spawnList.add(new ZombieSpawn(ZombieType.values()[type], 0f, speed, 310f + random.nextFloat() * 20f,
                    spawnTime + 0.01f));
            // With timeGap 0.5 and 6 pairs, the pairs start at 0, 0.5, 1.0, 1.5, 2.0 and 2.5.
            spawnTime += timeGap;
        }

        // single zombies in the middle
        for (int i = 0; i < numberOfObjects / 3; i++) {
            type = random.nextInt(typeRange);
            if(GameState.gameMode==101){
                if(random.nextInt(numberOfObjects)==1){
                    type = ZombieType.values().length-1;
                }
            } else if(GameState.gameMode==103){
                if(random.nextInt(numberOfObjects)==1){
                    type = ZombieType.values().length-1;
                    numberOfSurvivors ++;
                }
            }
            // Middle singles take secondSpeed and secondTime and land at x 150-230.
            spawnList.add(new ZombieSpawn(ZombieType.values()[type], 0f, secondSpeed, 150 + random.nextFloat() * 80.0f,
                    secondTime));
            // secondTime is advanced in place, so at the end of the call it sits one secondGap
            // past the last single.
            secondTime += secondGap;
        }

        // Each loop appends in its own time order. The comparator from Level sets the final order
        // of the merged list.
        spawnList.sort(comparator);
    }

    @Override
    public void startPositions() {
        super.startPositions();
        // generateSpawns replaces spawnList and spawnedActors with new, empty collections before
        // it fills spawnList.
        generateSpawns();
    }
}
