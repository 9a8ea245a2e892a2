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
 * the difficulty comes from coins; otherwise it comes from kills.
 */
public class Level23 extends Level {

    float angle = 1f;
    float leftgentime;
    float rightgentime = 0.1f;

    public Level23(GameStage g) {
        super(g);
    }

    @Override
    public boolean act(float dt) {
        if (super.act(dt))
            return true;
        for (Object o : spawnedActors) {
            MovingActor actor = (MovingActor) o;
            // Velocity is per 60 Hz frame, scaled by the real frame time.
            if (!actor.isFlagged())
                actor.onDragged(actor.getVelocityX() * Gdx.graphics.getDeltaTime() * 60, actor.getVelocityY()
                        * Gdx.graphics.getDeltaTime() * 60);
        }

        return false;
    }

    @Override
    public void generateSpawns() {
        float leftInterval = 0.3f;
        int lrLength = 10;
        numberOfObjects = 21;
        float leftY, rightY, rightInterval;
        if (GameState.unlockLevel == 103) {
            // At 5 coins: leftY -3.5, leftInterval 0.7, rightY -5.5, rightInterval 0.45,
            // rightgentime 2.72.
            if (GameState.coins < 10) {
                leftY = -3f - 0.1f * GameState.coins;
                leftInterval = 0.8f - 0.02f * GameState.coins;
                rightY = -5f - 0.1f * GameState.coins;
                rightInterval = 0.5f - 0.01f * GameState.coins;
                rightgentime = 3.22f - 0.1f * GameState.coins;
                numberOfObjects = 9;
            } else if (GameState.coins < 20) {
                leftY = -4f - 0.1f * (GameState.coins - 10);
                leftInterval = 0.6f - 0.01f * (GameState.coins - 10);
                rightY = -6f - 0.02f * (GameState.coins - 10);
                rightInterval = 0.4f;
                rightgentime = 2.22f;
                numberOfObjects = 12;
            } else if (GameState.coins < 30) {
                leftY = -4.5f;
                leftInterval = 0.55f;
                rightY = -6.7f;
                rightInterval = 0.35f;
                rightgentime = 1.7f;
                numberOfObjects = 15;
            } else if (GameState.coins < 40) {
                rightY = -8f;
                rightgentime = 1.7f;
                numberOfObjects = 18;
                leftInterval = 0.5f;
                rightInterval = 0.3f;
                leftY = -5f;
            } else {
                rightInterval = 0.2f;
                rightgentime = 1.22f;
                numberOfObjects = 21;
                rightY = -8f;
                leftInterval = 0.3f;
                leftY = -6f;
            }
            // This replaces the count chosen above. Below 20 coins, kills also lower leftY and
            // shorten leftInterval: 5 coins and 10 kills give 0.7 - 0.2 = 0.5.
            if (GameState.coins < 20) {
                numberOfObjects = 15;
                leftY = leftY - GameState.kills * 0.2f;
                leftInterval = leftInterval - GameState.kills * 0.02f;
            } else if (GameState.coins < 30) {
                numberOfObjects = 18;
            } else {
                // Integer division steps the count every ten coins. For example, 45 coins give 12
                // + 4*3 = 24.
                numberOfObjects = 12 + (GameState.coins / 10) * 3;
            }

            // Floor on the pair spacing once kills have been subtracted.
            if (leftInterval < 0.08f) {
                leftInterval = 0.08f;
            }

        } else if (GameState.unlockLevel == 101) {
            if (GameState.kills < 10) {
                leftY = -3f;
                leftInterval = 0.8f;
                rightY = -5f;
                rightInterval = 0.5f;
                rightgentime = 3.22f;
            } else {
                if (GameState.kills < 20) {
                    leftY = -4f;
                    leftInterval = 0.6f;
                    rightY = -6f;
                    rightInterval = 0.4f;
                    rightgentime = 2.22f;
                } else if (GameState.kills < 40) {
                    leftY = -5f;
                    leftInterval = 0.5f;
                    rightY = -8f;
                    rightInterval = 0.3f;
                    rightgentime = 1.7f;
                } else {
                    leftY = -7f;
                    leftInterval = 0.3f;
                    rightY = -10f;
                    rightInterval = 0.2f;
                    rightgentime = 1.22f;
                }
            }
        } else {
            if (GameState.kills < 5) {
                leftY = -3f;
                leftInterval = 0.8f;
                rightY = -5f;
                rightInterval = 0.5f;
                rightgentime = 3.22f;
            } else {
                if (GameState.kills < 10) {
                    leftY = -4f;
                    leftInterval = 0.6f;
                    rightY = -6f;
                    rightInterval = 0.4f;
                    rightgentime = 2.22f;
                } else if (GameState.kills < 20) {
                    leftY = -5f;
                    leftInterval = 0.5f;
                    rightY = -8f;
                    rightInterval = 0.3f;
                    rightgentime = 1.7f;
                } else {
                    leftY = -7f;
                    leftInterval = 0.3f;
                    rightY = -10f;
                    rightInterval = 0.2f;
                    rightgentime = 1.22f;
                }
            }
        }
        random.nextBoolean();
        spawnList = new Array<>();
        spawnedActors = new ArrayList<>();
        spawnList.clear();
        leftgentime = 0;
        int zIndex1 = 0;
        // pairs at the left and right edges
        for (int i = 0; i < numberOfObjects / 3; i++) {
            // Each loop runs numberOfObjects / 3 times, so 21 gives 7 pairs and 7 singles. Every
            // count set here is a multiple of three, so no spawn is dropped.
            zIndex1 = random.nextInt(lrLength);
            if(GameState.unlockLevel==101){
                // About one roll in numberOfObjects becomes the last ZombieType. Only mode 103
                // counts it in numberOfSurvivors.
                if(random.nextInt(numberOfObjects)==1){
                    zIndex1 = ZombieType.values().length-1;
                }
            } else if(GameState.unlockLevel==103){
                if(random.nextInt(numberOfObjects)==1){
                    zIndex1 = ZombieType.values().length-1;
                    numberOfSurvivors ++;
                }
            }

            // Both zombies of a pair share one type. The left one lands at x 10-70; the right one
            // at x 310-330, 0.01 later.
            spawnList.add(new ZombieSpawn(ZombieType.values()[zIndex1], 0f, leftY, 10f + random.nextFloat() * 60f,
                    leftgentime));
            spawnList.add(new ZombieSpawn(ZombieType.values()[zIndex1], 0f, leftY, 310f + random.nextFloat() * 20f,
                    leftgentime + 0.01f));
            leftgentime += leftInterval;
        }

        // single zombies in the middle
        for (int i = 0; i < numberOfObjects / 3; i++) {
            zIndex1 = random.nextInt(lrLength);
            if(GameState.unlockLevel==101){
                if(random.nextInt(numberOfObjects)==1){
                    zIndex1 = ZombieType.values().length-1;
                }
            } else if(GameState.unlockLevel==103){
                if(random.nextInt(numberOfObjects)==1){
                    zIndex1 = ZombieType.values().length-1;
                    numberOfSurvivors ++;
                }
            }
            // Middle singles take rightY and rightgentime and land at x 150-230.
            spawnList.add(new ZombieSpawn(ZombieType.values()[zIndex1], 0f, rightY, 150 + random.nextFloat() * 80.0f,
                    rightgentime));
            rightgentime += rightInterval;
        }

        // The two loops append separate time sequences. This sort with the inherited comparator
        // sets the final order.
        spawnList.sort(comparator);
    }

    @Override
    public void startPositions() {
        super.startPositions();
        // Every start regenerates the wave from the current GameState.
        generateSpawns();
    }
}
