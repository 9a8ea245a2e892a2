/*
 * Builds and runs a wave in which zombies arrive in two groups on opposite lateral bands, while
 * digger zombies switch between two states as they move. generateSpawns picks speeds, gaps and
 * start delays from GameState.gameMode together with storyLevel or waveCount. It then fills
 * spawnList with the first group timed from spawnTime and the second timed from secondTime, and
 * sorts the list. startPositions runs the inherited setup and then generateSpawns, which also
 * replaces spawnedActors with an empty list. act lets the base class handle the frame first and,
 * unless it returns true, steps every uncrushed actor in spawnedActors.
 */
package com.branovex.casual.zombiecrush.level;

import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.branovex.casual.zombiecrush.actor.DiggerZombie;
import com.branovex.casual.zombiecrush.actor.MovingActor;
import com.branovex.casual.zombiecrush.model.ZombieSpawn;
import com.branovex.casual.zombiecrush.model.GameState;
import com.branovex.casual.zombiecrush.model.ZombieType;
import com.branovex.casual.zombiecrush.ui.GameStage;

import java.util.ArrayList;

public class Level51 extends Level {


    /**
     * generateSpawns starts both from these values again; secondTime is then reassigned by the
     * branches that set it.
     */
    float spawnTime = 0.0f;
    float secondTime = 0.1f;

    public Level51(GameStage gamestage) {
        super(gamestage);
    }


    @Override
    public boolean act(float delta) {
        // When the base class returns true the frame ends here, so no actor is switched or moved.
        if (super.act(delta))
            return true;

        for (MovingActor actor : spawnedActors) {
            if (actor.isCrushed()) continue;
            if (actor instanceof DiggerZombie) {
                // Below y 280 a digger still in special move is always taken out of it and set to
                // state 2, with no random roll.
                if (actor.getPosY() < 280) {
                    if (actor.isSpecialMove()) {
                        actor.setSpecialMove(false);
                        ((DiggerZombie) actor).setState(2);
                    }
                } else if (actor.getPosY() < 500) { //地藏僵尸出现
                    // Between 280 and 500 this roll succeeds with chance 1 in 70 per frame, so the
                    // switch to state 2 comes after about 70 frames on average.
                    if (actor.isSpecialMove() && random.nextInt(70) == 1) {
                        actor.setSpecialMove(false);
                        ((DiggerZombie) actor).setState(2);
                    }
                } else if (actor.getPosY() < 600) { //地藏僵尸消失
                    // Between 500 and 600 the opposite switch, back into special move and state 1,
                    // succeeds with chance 1 in 50 per frame; at 600 or more nothing changes.
                    if (!actor.isSpecialMove() && random.nextInt(50) == 1) {
                        actor.setSpecialMove(true);
                        ((DiggerZombie) actor).setState(1);
                    }
                }
            }
            // Velocities are per 1/60 s and are scaled by frame time, so at 30 fps (about 0.033 s)
            // each step is twice the velocity. The frame time comes from Gdx.graphics, not from
            // the delta argument.
            actor.moveStep(actor.getVelocityX() * Gdx.graphics.getDeltaTime() * 60, actor.getVelocityY() * Gdx.graphics.getDeltaTime() * 60);
        }
        return false;
    }

    @Override
    public void generateSpawns() {
        spawnTime = 0.0f;
        secondTime = 0.1f;
        // These defaults stay in use wherever a branch leaves them unset, so the lowest band of
        // mode 101 and of the other modes keeps secondSpeed -5 and secondGap 0.5.
        float timeGap = 0.3f;
        float secondSpeed = -5;
        float secondGap = 0.5f;
        float speed;
        numberOfObjects = 16;

        if (GameState.gameMode == 103) {

            numberOfObjects = GameState.storyLevel / 20 * 4 + 6;
            numberOfObjects = 6;
            if (numberOfObjects > 16) numberOfObjects = 16;

            // For example, storyLevel 5 gives speed -3.5, timeGap 0.7, secondSpeed -5.5, secondGap
            // 0.45 and secondTime 2.72.
            if (GameState.storyLevel < 10) {
                speed = -3 - GameState.storyLevel * 0.1f;
                timeGap = 0.8f - GameState.storyLevel * 0.02f;
                secondSpeed = -5 - GameState.storyLevel * 0.1f;
                secondGap = 0.5f - GameState.storyLevel * 0.01f;
                secondTime = 3.22f - GameState.storyLevel * 0.1f;
            } else if (GameState.storyLevel < 20) {
                speed = -4 - (GameState.storyLevel - 10) * 0.1f;
                timeGap = 0.6f - (GameState.storyLevel - 10) * 0.01f;
                secondSpeed = -6 - (GameState.storyLevel - 10) * 0.02f;
                secondTime = 2.22f;
                secondGap = 0.4f;
            } else if (GameState.storyLevel < 30) {
                speed = -5;
                timeGap = 0.5f;
                secondSpeed = -8;
                secondGap = 0.3f;
                secondTime = 1.7f;
            } else if (GameState.storyLevel < 40) {
                speed = -5;
                timeGap = 0.5f;
                secondSpeed = -8;
                secondGap = 0.3f;
                secondTime = 1.7f;
            } else if (GameState.storyLevel < 50) {
                speed = -5;
                timeGap = 0.5f;
                secondSpeed = -8;
                secondGap = 0.3f;
                secondTime = 1.7f;
            } else if (GameState.storyLevel < 60) {
                speed = -5;
                timeGap = 0.5f;
                secondSpeed = -8;
                secondGap = 0.3f;
                secondTime = 1.7f;
            } else {
                // From storyLevel 60 both speeds are 0, and secondTime keeps its start value of
                // 0.1.
                speed = 0;
                timeGap = 1.0f;
                secondSpeed = 0;
                secondGap = 2.0f;
            }
        } else if (GameState.gameMode == 101) {
            if (GameState.waveCount < 10) {
                speed = -3;
                timeGap = 0.8f;
                secondTime = 3.22f;
            } else if (GameState.waveCount < 20) {
                speed = -4;
                timeGap = 0.6f;
                secondSpeed = -6;
                secondGap = 0.4f;
                secondTime = 2.22f;
            } else if (GameState.waveCount < 40) {
                speed = -5;
                timeGap = 0.5f;
                secondSpeed = -8;
                secondGap = 0.3f;
                secondTime = 1.7f;
            } else {
                speed = -7;
                timeGap = 0.3f;
                secondSpeed = -10;
                secondGap = 0.2f;
                secondTime = 1.22f;
            }
            // For example, level 30 gives speed -5 - 6 = -11 and timeGap 0.5 - 0.6 = -0.1,
            // which the next line lifts to 0.08.
            speed -= GameState.waveCount * 0.2f;
            timeGap -= GameState.waveCount * 0.02f;
            if (!(timeGap >= 0.08f)) timeGap = 0.08f;
        } else {
            if (GameState.waveCount < 5) {
                speed = -3;
                timeGap = 0.8f;
                secondTime = 3.22f;
            } else if (GameState.waveCount < 10) {
                speed = -4;
                timeGap = 0.6f;
                secondSpeed = -6;
                secondGap = 0.4f;
                secondTime = 2.22f;
            } else if (GameState.waveCount < 20) {
                speed = -5;
                timeGap = 0.5f;
                secondSpeed = -8;
                secondGap = 0.3f;
                secondTime = 1.7f;
            } else {
                speed = -7;
                timeGap = 0.3f;
                secondSpeed = -10;
                secondGap = 0.2f;
                secondTime = 1.22f;
            }
        }

        // Decides which side the first group spawns on
        boolean flip = random.nextBoolean();
        spawnList = new Array<ZombieSpawn>();
        spawnedActors = new ArrayList<MovingActor>();
        int type = 0;
        // The first group gets numberOfObjects minus half of it, rounded down, which is 8 of 16 or
        // 3 of 6.
        for (int i = 0; i < numberOfObjects - numberOfObjects / 2; i++) {
            type = random.nextInt(9);

            if (GameState.gameMode == 101) {
                // In mode 101 the last ZombieType constant comes with chance 1 in numberOfObjects
                // (1 in 16). Failing that, a digger comes with chance 1 in 10.
                if (random.nextInt(numberOfObjects) == 1) {
                    type = ZombieType.values().length - 1;
                } else if (random.nextInt(10) == 2) {
                    type = ZombieType.DIGGER.ordinal();
                    numberOfDigger++;
                }
            } else if (GameState.gameMode == 103) {
                // In mode 103 the last pass of this loop always gives a digger. Other passes give
                // a survivor with chance 1 in 6, or else a digger with chance 1 in 10, and each is
                // counted.
                if (i == numberOfObjects - numberOfObjects / 2 - 1) {
                    type = ZombieType.DIGGER.ordinal();
                    numberOfDigger++;
                } else if (random.nextInt(6) == 1) {
                    type = ZombieType.SURVIVOR.ordinal();
                    numberOfSurvivors++;
                } else if (random.nextInt(10) == 2) {
                    type = ZombieType.DIGGER.ordinal();
                    numberOfDigger++;
                }
            } else if (GameState.gameMode == 102) {
                if (random.nextInt(10) == 2) {
                    type = ZombieType.DIGGER.ordinal();
                    numberOfDigger++;
                }
            }

            float rp = 0;
            // The first group uses lateral positions 20 to 120 when flip is true and 240 to 330
            // otherwise; the second loop swaps the two bands.
            if (flip) {
                rp = 20 + random.nextFloat() * 100;
            } else {
                rp = 240 + random.nextFloat() * 90;
            }
            spawnList.add(new ZombieSpawn(ZombieType.values()[type], 0, speed, rp, spawnTime));
            // First-group delays start at 0 and step by timeGap, so timeGap 0.7 gives 0, 0.7, 1.4.
            spawnTime += timeGap;
        }

        // The second group's rolls differ from the first: mode 101 has no digger chance, and mode
        // 102 keeps the plain roll.
        for (int i = 0; i < numberOfObjects / 2; i++) {
            type = random.nextInt(9);

            if (GameState.gameMode == 101) {
                if (random.nextInt(numberOfObjects) == 1) {
                    type = ZombieType.values().length - 1;
                }
            } else if (GameState.gameMode == 103) {
                // With 6 objects both loops run three times, so index 2 is also the last pass here
                // and always gives a digger.
                if (i == numberOfObjects - numberOfObjects / 2 - 1) {
                    type = ZombieType.DIGGER.ordinal();
                    numberOfDigger++;
                } else if (random.nextInt(6) == 1) {
                    type = ZombieType.SURVIVOR.ordinal();
                    numberOfSurvivors++;
                } else if (random.nextInt(10) == 2) {
                    type = ZombieType.DIGGER.ordinal();
                    numberOfDigger++;
                }
            }

            float rp = 0;
            if (flip) {
                rp = 240 + random.nextFloat() * 90;
            } else {
                rp = 20 + random.nextFloat() * 100;
            }
            spawnList.add(new ZombieSpawn(ZombieType.values()[type], 0, secondSpeed, rp, secondTime));
            // secondGap spaces the second group from secondTime onward. For example, mode 101
            // below level 10 gives 3.22, then 3.72.
            secondTime += secondGap;
        }
        Log.w("sortsort------------", "Objects.size: " + spawnList.size);
        // Both groups are appended before this single sort, so the order passed on comes from the
        // inherited comparator and not from the two loops.
        spawnList.sort(comparator);
    }


    @Override
    public void startPositions() {
        // generateSpawns runs after the inherited setup and replaces spawnList and spawnedActors.
        super.startPositions();
        generateSpawns();
    }
}
