/*
 * Builds a single stream of zombies at random lateral positions and gives teleport zombies a
 * random chance to start their special move while they walk. generateSpawns picks speed and
 * timeGap from GameState.gameMode together with storyLevel or waveCount. It then adds
 * numberOfObjects spawns spaced timeGap apart, starting from 0. startPositions runs the inherited
 * setup and then generateSpawns, which also replaces spawnedActors. act steps each uncrushed actor
 * whenever the base class has not ended the frame.
 */
package com.branovex.casual.zombiecrush.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.branovex.casual.zombiecrush.actor.MovingActor;
import com.branovex.casual.zombiecrush.actor.TeleportZombie;
import com.branovex.casual.zombiecrush.model.ZombieSpawn;
import com.branovex.casual.zombiecrush.model.GameState;
import com.branovex.casual.zombiecrush.model.ZombieType;
import com.branovex.casual.zombiecrush.ui.GameStage;

import java.util.ArrayList;

public class Level61 extends Level {


    /**
     * generateSpawns starts it from 0 again on each call.
     */
    float spawnTime = 0.0f;

    public Level61(GameStage gamestage) {
        super(gamestage);
    }


    @Override
    public boolean act(float delta) {
        if (super.act(delta))
            return true;

        for (MovingActor actor : spawnedActors) {
            if (actor.isCrushed()) continue;
            if (actor instanceof TeleportZombie) {
                // Below y 600, a teleport zombie not yet in special move starts it, in state 1,
                // with chance 1 in 40 per frame; nothing here switches it back.
                if (actor.getPosY() < 600 && !actor.isSpecialMove() && random.nextInt(40) == 1) {
                    actor.setSpecialMove(true);
                    ((TeleportZombie) actor).setState(1);
                }
            }
            // Frame time times 60 turns the per-1/60 s velocity into the step for this frame.
            actor.moveStep(actor.getVelocityX() * Gdx.graphics.getDeltaTime() * 60, actor.getVelocityY() * Gdx.graphics.getDeltaTime() * 60);
        }
        return false;
    }

    @Override
    public void generateSpawns() {
        spawnTime = 0.0f;

        float timeGap = 0.3f;
        float speed;
        numberOfObjects = 16;

        if (GameState.gameMode == 103) {
            // For example, storyLevel 25 gives 25/10 + 6 = 8. From storyLevel 50 the count exceeds
            // 10 and becomes 16.
            numberOfObjects = GameState.storyLevel / 10 + 6;
            if (numberOfObjects > 10) numberOfObjects = 16;

            if (GameState.storyLevel < 10) {
                speed = -3 - GameState.storyLevel * 0.1f;
                timeGap = 0.8f - GameState.storyLevel * 0.02f;
            } else if (GameState.storyLevel < 20) {
                speed = -4 - (GameState.storyLevel - 10) * 0.1f;
                timeGap = 0.6f - (GameState.storyLevel - 10) * 0.01f;
            } else if (GameState.storyLevel < 30) {
                speed = -5;
                timeGap = 0.5f;
            } else if (GameState.storyLevel < 40) {
                speed = -5;
                timeGap = 0.5f;
            } else if (GameState.storyLevel < 50) {
                speed = -5;
                timeGap = 0.5f;
            } else if (GameState.storyLevel < 60) {
                speed = -5;
                timeGap = 0.5f;
            } else {
                // From storyLevel 60 speed is 0 and spawns are 1.0 apart.
                speed = 0;
                timeGap = 1.0f;
            }

        } else if (GameState.gameMode == 101) {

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

            // For example, level 12 gives -4 - 2.4 = -6.4 and 0.6 - 0.24 = 0.36. By level 25
            // timeGap is about 0 and is lifted to 0.08.
            speed -= GameState.waveCount * 0.2f;
            timeGap -= GameState.waveCount * 0.02f;
            if (!(timeGap >= 0.08f)) timeGap = 0.08f;
        } else {
            // Other modes keep the band values with no waveCount adjustment, and reach each band
            // at half the mode-101 waveCount.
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


        spawnList = new Array<ZombieSpawn>();
        spawnedActors = new ArrayList<MovingActor>();


        for (int i = 0; i < numberOfObjects; i++) {
            // The default type is an ordinal from 0 to 8; the mode checks may replace it with the
            // last constant or a teleport zombie.
            int type = random.nextInt(9);
            if (GameState.gameMode == 101) {
                // In mode 101 the last constant comes with chance 1 in numberOfObjects (1 in 16),
                // or else a teleport zombie comes with chance 1 in 4.
                if (random.nextInt(numberOfObjects) == 1) {
                    type = ZombieType.values().length - 1;
                } else if (random.nextInt(4) == 0) {
                    type = ZombieType.TELEPORT_ZOMBIE.ordinal();
                }
            } else if (GameState.gameMode == 103) {
                // In mode 103 about a third of spawns roll a teleport zombie, and the first spawn
                // is always one.
                if (random.nextInt(3) == 0) {
                    type = ZombieType.TELEPORT_ZOMBIE.ordinal();
                } else if (i == 0) {
                    type = ZombieType.TELEPORT_ZOMBIE.ordinal();
                }
            } else if (GameState.gameMode == 102) {
                if (random.nextInt(4) == 0) {
                    type = ZombieType.TELEPORT_ZOMBIE.ordinal();
                }
            }
            float rp = 0;
            // Every spawn draws its lateral position from 20 to 320, with no side pattern.
            rp = 20 + random.nextFloat() * 300;
            spawnList.add(new ZombieSpawn(ZombieType.values()[type], 0, speed, rp, spawnTime));
            // For example, timeGap 0.7 gives delays 0, 0.7, 1.4 and so on.
            spawnTime += timeGap;
        }


    }


    @Override
    public void startPositions() {
        super.startPositions();
        // generateSpawns runs after the inherited setup and replaces spawnList and spawnedActors.
        generateSpawns();
    }
}
