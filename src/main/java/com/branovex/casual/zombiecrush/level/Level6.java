package com.branovex.casual.zombiecrush.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.branovex.casual.zombiecrush.actor.MovingActor;
import com.branovex.casual.zombiecrush.model.ZombieSpawn;
import com.branovex.casual.zombiecrush.model.GameState;
import com.branovex.casual.zombiecrush.model.ZombieType;
import com.branovex.casual.zombiecrush.ui.GameStage;

import java.util.ArrayList;

/**
 * Spawns one wave of seven in a fixed formation around a single lateral point.
 */
public class Level6 extends Level {

    /**
     * This holds the delay of the actor being built. The local gentime in generateSpawns is the base
     * step it comes from.
     */
    float gentime;
    float angle = 1;

    public Level6(GameStage gamestage) {
        super(gamestage);
    }


    @Override
    public boolean act(float delta) {
        boolean ret = super.act(delta);
        if (ret)
            return ret;

        for (MovingActor actor : spawnedActors) {
            if (actor.isFlagged()) continue;
            actor.onDragged(actor.getVelocityX() * Gdx.graphics.getDeltaTime() * 60, actor.getVelocityY() * Gdx.graphics.getDeltaTime() * 60);
        }
        return false;
    }

    @Override
    public void generateSpawns() {

        float position = -3;
        float gentime = 0.25f;
        int k = ZombieType.values().length;

        numberOfObjects = 7;

        if (GameState.unlockLevel == 103) {
            if (GameState.coins < 10) {
                position = -3 - 0.1f * GameState.coins;
                gentime = 0.6f - GameState.coins * 0.021f;
            } else if (GameState.coins < 20) {
                position = -4 - 0.1f * (GameState.coins - 10);
                gentime = 0.41f - (GameState.coins - 10) * 0.006f;
            } else if (GameState.coins < 30) {
                position = -5;
                gentime = 0.35f;
            } else if (GameState.coins < 40) {
                position = -6.5f;
                gentime = 0.3f;
            } else if (GameState.coins < 50) {
                position = -7.5f;
                gentime = 0.25f;
            } else {
                position = -8.5f;
                gentime = 0.20f;
            }
            // For example, stage 5 at level 3 gives position -3.5 - 0.6 = -4.1 and gentime 0.495 -
            // 0.06 = 0.435.
            if (GameState.coins < 20) {
                position -= 0.2f * GameState.kills;
                gentime -= 0.02f * GameState.kills;
            } else if (GameState.coins < 30) {
                position -= 0.05f * GameState.kills;
                gentime -= 0.005f * GameState.kills;
            }
            // The negated test also clamps a NaN to the 0.08 floor.
            if (!(gentime >= 0.08f)) gentime = 0.08f;
        } else if (GameState.unlockLevel == 101) {

            if (GameState.kills < 6) {
                position = -4.2f;
                gentime = 0.35f;
            } else if (GameState.kills < 12) {
                position = -5.2f;
                gentime = 0.3f;
            } else if (GameState.kills < 20) {
                position = -6.2f;
                gentime = 0.25f;
            } else if (GameState.kills < 30) {
                position = -7.2f;
                gentime = 0.20f;
            } else if (GameState.kills < 50) {
                position = -9.2f;
                gentime = 0.15f;
            } else {
                position = -11.2f;
                gentime = 0.10f;
            }
        } else {
            if (GameState.kills < 3) {
                position = -4.2f;
                gentime = 0.35f;
            } else if (GameState.kills < 9) {
                position = -5.2f;
                gentime = 0.3f;
            } else if (GameState.kills < 15) {
                position = -6.2f;
                gentime = 0.25f;
            } else if (GameState.kills < 25) {
                position = -7.2f;
                gentime = 0.20f;
            } else if (GameState.kills < 35) {
                position = -9.2f;
                gentime = 0.15f;
            } else {
                position = -11.2f;
                gentime = 0.10f;
            }
        }


        spawnList = new Array<ZombieSpawn>();
        spawnedActors = new ArrayList<MovingActor>();
        boolean flip = random.nextBoolean();
        // This is the formation centre, from 100 to 250. With the 100 offsets below, actors land
        // between 0 and 350.
        float rp = 100 + random.nextFloat() * 150;
        // tempK is an ordinal from 0 to 9, so ZombieType needs at least ten constants.
        int tempK = random.nextInt(10);
        for (int i = 0; i < numberOfObjects; i++) {
            int type = 2;


            // flip decides whether the wave is mainly tempK or the last constant. The swaps below
            // switch to the other one.
            if (flip) {
                type = tempK;
            } else {
                type = k - 1;
            }

            if (GameState.unlockLevel == 101) {
                if (i == 2) {
                    if (flip) {
                        type = k - 1;
                    } else {
                        type = tempK;
                    }

                } else if (random.nextInt(5) == 1) {
                    if (flip) {
                        type = k - 1;
                    } else {
                        type = tempK;
                    }
                }
            } else if (GameState.unlockLevel == 103) {

                if (GameState.coins < 4) {
                    // stage must be at least 1 here, since nextInt(0) throws. Stage 1 always
                    // yields ordinal 0.
                    type = random.nextInt(GameState.coins);
                } else if (i == 2) {
                    if (flip) {
                        type = k - 1;
                        // Survivors are counted only when flip put the last constant in.
                        numberOfSurvivors++;
                    } else {
                        type = tempK;
                    }

                } else if (random.nextInt(5) == 1) {
                    if (flip) {
                        type = k - 1;
                        numberOfSurvivors++;
                    } else {
                        type = tempK;
                    }
                }
            } else {
                type = tempK;
            }

            // Lateral offset from rp; the spawn delay is kept in the gentime field
            float actorPos;
            // With gentime 0.35 the delays are 0, 0.38, 0.37, 0.36, 0.565, 0.575 and 0.7. The
            // second three therefore arrive from rp+100 down to rp-100.
            if (i == 0) {
                actorPos = rp;
                this.gentime = 0;
            } else if (i == 1) {
                actorPos = rp - 100;
                this.gentime = 0.03f + gentime;
            } else if (i == 2) {
                actorPos = rp;
                this.gentime = 0.02f + gentime;
            } else if (i == 3) {
                actorPos = rp + 100;
                this.gentime = 0.01f + gentime;
            } else if (i == 4) {
                actorPos = rp - 100;
                this.gentime = 0.04f + 1.5f * gentime;
            } else if (i == 5) {
                actorPos = rp + 100;
                this.gentime = 0.05f + 1.5f * gentime;
            } else {
                actorPos = rp;
                this.gentime = 0 + 2 * gentime;
            }

            // Entries go in by index, not by delay, and no sort follows.
            spawnList.add(new ZombieSpawn(ZombieType.values()[type], 0, position, actorPos, this.gentime));
        }
    }


    @Override
    public void startPositions() {
        super.startPositions();
        generateSpawns();
    }
}
