/*
 * Builds a wave of seven zombies in a fixed formation and moves them each frame. generateSpawns
 * chooses speed and a base timeGap from GameState.gameMode together with storyLevel or waveCount.
 * It then fixes one centre position rp and one rolled type for the whole wave, and adds seven
 * spawns whose offsets and delays depend on their index. startPositions runs the inherited setup
 * and then generateSpawns, which also replaces spawnedActors with an empty list. act moves every
 * uncrushed actor whenever the base class has not ended the frame.
 */
package com.branovex.casual.zombiecrush.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.branovex.casual.zombiecrush.actor.MovingActor;
import com.branovex.casual.zombiecrush.model.ZombieSpawn;
import com.branovex.casual.zombiecrush.model.GameState;
import com.branovex.casual.zombiecrush.model.ZombieType;
import com.branovex.casual.zombiecrush.ui.GameStage;

import java.util.ArrayList;

public class Level6 extends Level {

    /**
     * This holds the delay of the actor being built. The local timeGap in generateSpawns is the base
     * step it comes from.
     */
    float gentime;
    float angle = 1;

    public Level6(GameStage gamestage) {
        super(gamestage);
    }


    @Override
    public boolean act(float delta) {
        // A true result from the base class ends the frame before any actor moves.
        if (super.act(delta))
            return true;

        for (MovingActor actor : spawnedActors) {
            if (actor.isCrushed()) continue;
            // Velocity is scaled by frame time times 60, so at 60 fps each step equals the
            // velocity.
            actor.moveStep(actor.getVelocityX() * Gdx.graphics.getDeltaTime() * 60, actor.getVelocityY() * Gdx.graphics.getDeltaTime() * 60);
        }
        return false;
    }

    @Override
    public void generateSpawns() {

        float speed = -3;
        float timeGap = 0.25f;
        // The last constant, ordinal typeCount - 1, is the alternate type that the flip and swap
        // logic below switches to.
        int typeCount = ZombieType.values().length;

        numberOfObjects = 7;

        if (GameState.gameMode == 103) {
            // In the first two bands speed falls by 0.1 per storyLevel and timeGap shrinks; for
            // example, storyLevel 15 gives -4.5 and 0.41 - 0.03 = 0.38.
            if (GameState.storyLevel < 10) {
                speed = -3 - 0.1f * GameState.storyLevel;
                timeGap = 0.6f - GameState.storyLevel * 0.021f;
            } else if (GameState.storyLevel < 20) {
                speed = -4 - 0.1f * (GameState.storyLevel - 10);
                timeGap = 0.41f - (GameState.storyLevel - 10) * 0.006f;
            } else if (GameState.storyLevel < 30) {
                speed = -5;
                timeGap = 0.35f;
            } else if (GameState.storyLevel < 40) {
                speed = -6.5f;
                timeGap = 0.3f;
            } else if (GameState.storyLevel < 50) {
                speed = -7.5f;
                timeGap = 0.25f;
            } else {
                speed = -8.5f;
                timeGap = 0.20f;
            }
            // For example, stage 5 at level 3 gives speed -3.5 - 0.6 = -4.1 and timeGap 0.495 -
            // 0.06 = 0.435.
            if (GameState.storyLevel < 20) {
                speed -= 0.2f * GameState.waveCount;
                timeGap -= 0.02f * GameState.waveCount;
            } else if (GameState.storyLevel < 30) {
                speed -= 0.05f * GameState.waveCount;
                timeGap -= 0.005f * GameState.waveCount;
            }
            // The floor keeps the base step at 0.08 or more even when waveCount would drive
            // timeGap below zero.
            if (!(timeGap >= 0.08f)) timeGap = 0.08f;
        } else if (GameState.gameMode == 101) {

            // Outside mode 103 only the band values apply and waveCount subtracts nothing further,
            // so timeGap stays at 0.10 or more.
            if (GameState.waveCount < 6) {
                speed = -4.2f;
                timeGap = 0.35f;
            } else if (GameState.waveCount < 12) {
                speed = -5.2f;
                timeGap = 0.3f;
            } else if (GameState.waveCount < 20) {
                speed = -6.2f;
                timeGap = 0.25f;
            } else if (GameState.waveCount < 30) {
                speed = -7.2f;
                timeGap = 0.20f;
            } else if (GameState.waveCount < 50) {
                speed = -9.2f;
                timeGap = 0.15f;
            } else {
                speed = -11.2f;
                timeGap = 0.10f;
            }
        } else {
            // Other modes reach each band at a lower waveCount than mode 101; for example, -5.2
            // starts at 3 rather than at 6.
            if (GameState.waveCount < 3) {
                speed = -4.2f;
                timeGap = 0.35f;
            } else if (GameState.waveCount < 9) {
                speed = -5.2f;
                timeGap = 0.3f;
            } else if (GameState.waveCount < 15) {
                speed = -6.2f;
                timeGap = 0.25f;
            } else if (GameState.waveCount < 25) {
                speed = -7.2f;
                timeGap = 0.20f;
            } else if (GameState.waveCount < 35) {
                speed = -9.2f;
                timeGap = 0.15f;
            } else {
                speed = -11.2f;
                timeGap = 0.10f;
            }
        }


        spawnList = new Array<ZombieSpawn>();
        spawnedActors = new ArrayList<MovingActor>();
        boolean flip = random.nextBoolean();
        // rp is the wave's centre, from 100 to 250. The formation adds or subtracts 100 from it,
        // so lateral positions range from 0 to 350.
        float rp = 100 + random.nextFloat() * 150;
        // rolledType is an ordinal from 0 to 9, so ZombieType needs at least ten constants.
        int rolledType = random.nextInt(10);
        for (int i = 0; i < numberOfObjects; i++) {
            int type = 2;


            // flip decides whether the wave is mainly rolledType or the last constant. The swaps below
            // switch to the other one.
            if (flip) {
                type = rolledType;
            } else {
                type = typeCount - 1;
            }

            if (GameState.gameMode == 101) {
                // In mode 101 index 2 always takes the other type, and every other index does so
                // with chance 1 in 5.
                if (i == 2) {
                    if (flip) {
                        type = typeCount - 1;
                    } else {
                        type = rolledType;
                    }

                } else if (random.nextInt(5) == 1) {
                    if (flip) {
                        type = typeCount - 1;
                    } else {
                        type = rolledType;
                    }
                }
            } else if (GameState.gameMode == 103) {

                // Below storyLevel 4 the type is a roll from 0 to storyLevel - 1 that replaces the
                // formation rule; for example, storyLevel 2 gives ordinal 0 or 1.
                if (GameState.storyLevel < 4) {
                    type = random.nextInt(GameState.storyLevel);
                } else if (i == 2) {
                    if (flip) {
                        type = typeCount - 1;
                        // Only these swaps to the last constant add to numberOfSurvivors.
                        numberOfSurvivors++;
                    } else {
                        type = rolledType;
                    }

                } else if (random.nextInt(5) == 1) {
                    if (flip) {
                        type = typeCount - 1;
                        numberOfSurvivors++;
                    } else {
                        type = rolledType;
                    }
                }
            } else {
                // Modes other than 101 and 103 use rolledType for all seven spawns, whatever flip
                // is.
                type = rolledType;
            }

            // Lateral offset from rp; the spawn delay is kept in the gentime field
            float actorPos;
            // With timeGap 0.35 the delays are 0, 0.38, 0.37, 0.36, 0.565, 0.575 and 0.7. The
            // second three therefore arrive from rp+100 down to rp-100.
            if (i == 0) {
                actorPos = rp;
                this.gentime = 0;
            } else if (i == 1) {
                actorPos = rp - 100;
                this.gentime = 0.03f + timeGap;
            } else if (i == 2) {
                actorPos = rp;
                this.gentime = 0.02f + timeGap;
            } else if (i == 3) {
                actorPos = rp + 100;
                this.gentime = 0.01f + timeGap;
            } else if (i == 4) {
                actorPos = rp - 100;
                this.gentime = 0.04f + 1.5f * timeGap;
            } else if (i == 5) {
                actorPos = rp + 100;
                this.gentime = 0.05f + 1.5f * timeGap;
            } else {
                actorPos = rp;
                this.gentime = 0 + 2 * timeGap;
            }

            // Spawns are added in index order and are not sorted here, so a delay of 0.38 is
            // listed before 0.37.
            spawnList.add(new ZombieSpawn(ZombieType.values()[type], 0, speed, actorPos, this.gentime));
        }
    }


    @Override
    public void startPositions() {
        super.startPositions();
        // generateSpawns runs after the inherited setup and replaces spawnList and spawnedActors.
        generateSpawns();
    }
}
