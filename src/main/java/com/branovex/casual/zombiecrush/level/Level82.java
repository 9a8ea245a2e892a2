/*
 * Sends two fat zombies down, one at side value 10 and one at 240, and steers the other zombies
 * sideways as they pass a fat zombie's height. generateSpawns sets the speed and the largest start
 * delay from the mode and the story level or wave count. It also picks fatleft, which only act
 * reads. During act's loop, faty is updated from uncrushed FatZombie actors and each ZombieActor
 * is compared with it, so the turn point depends on the order of spawnedActors within a frame.
 */
package com.branovex.casual.zombiecrush.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.branovex.casual.zombiecrush.actor.FatZombie;
import com.branovex.casual.zombiecrush.actor.MovingActor;
import com.branovex.casual.zombiecrush.actor.ZombieActor;
import com.branovex.casual.zombiecrush.model.ZombieSpawn;
import com.branovex.casual.zombiecrush.model.ZombieType;
import com.branovex.casual.zombiecrush.model.GameState;
import com.branovex.casual.zombiecrush.ui.GameStage;

import java.util.ArrayList;

public class Level82 extends Level {
    float angle = 1, gentime;
    /**
     * Seconds since the last startPositions. act adds delta before the inherited act runs.
     */
    float leveltime = 0;
    float CHANGE_TIME = 10;

    public Level82(GameStage gameStage) {
        super(gameStage);
    }

    @Override
    public boolean act(float delta) {
        leveltime += delta;
        if (super.act(delta))
            return true;

        for (MovingActor actor : this.spawnedActors) {
            if (!actor.isCrushed()) {
                if (actor instanceof ZombieActor) {
                    // once a zombie comes near the fat zombie's height it turns sideways
                    if (actor.getY() < faty + 30 && !actor.isSpecialMove()) {
                        // The specialMove flag makes the turn happen once. With faty 200, a zombie
                        // turns on the first frame its Y is below 230 and is not tested again.
                        actor.setSpecialMove(true);
                        // When fatleft is true, turning zombies head toward negative X at 2.1 per
                        // 1/60 s. When it is false, they head toward positive X.
                        if (fatleft)
                            actor.setVelocityX(-2.1f);
                        else
                            actor.setVelocityX(2.1f);
                    }
                } else if (actor instanceof FatZombie) {
                    // Holds the Y of the last uncrushed FatZombie seen in the loop. It keeps -100
                    // until one is seen.
                    faty = actor.getY();
                }
                // Same frame scaling as the other levels: velocity times the graphics frame time
                // times 60.
                actor.moveStep(actor.getVelocityX() * Gdx.graphics.getDeltaTime() * 60.0f, actor.getVelocityY() * Gdx.graphics.getDeltaTime() * 60.0f);
            }
        }
        return false;


    }

    @Override
    public void generateSpawns() {

        int i;
        // The local gentime here is the largest random start delay, not the gentime field.
        float speed, gentime, sideSpeed;
        // numberOfObjects and numberOfFat are both 2, giving one fat zombie per side.
        numberOfObjects = 2;
        numberOfFat = 2;

        fatleft = random.nextBoolean();
        spawnList = new Array<ZombieSpawn>();
        spawnedActors = new ArrayList<MovingActor>();
        this.gentime = 0.1f;
        float time = 0;
        sideSpeed = 0;
        if (GameState.gameMode == 103) {
            if (GameState.storyLevel < 15) {
                speed = -3;

                gentime = 1.2f;
            } else if (GameState.storyLevel < 25) {
                speed = -4;

                gentime = 0.9f;
            } else if (GameState.storyLevel < 35) {
                speed = -6;
                gentime = 0.7f;
            } else if (GameState.storyLevel < 50) {
                speed = -7;
                gentime = 0.3f;
            } else {
                speed = -9;
                gentime = 0.2f;
            }
        } else {
            if (GameState.waveCount < 5) {
                speed = -3;

                gentime = 1.2f;
            } else if (GameState.waveCount < 15) {
                speed = -4;

                gentime = 0.9f;
            } else if (GameState.waveCount < 30) {
                speed = -6;
                gentime = 0.7f;
            } else if (GameState.waveCount < 50) {
                speed = -9;
                gentime = 0.5f;
            } else {
                speed = -11;
                gentime = 0.3f;
            }
        }

         // delayLeft decides which fat zombie is delayed, by a random amount below gentime (up to 1.2 in
         // early levels). The other starts at 0.
         boolean delayLeft = random.nextBoolean();
        // Even passes place the spawn at 10 and odd passes at 240, so the two passes give each
        // side one fat zombie.
        for (i = 0; i < numberOfObjects; i++) {

            if (i % 2 == 0) {
                 // With gentime 0.9 and a draw of 0.5, the delayed fat zombie starts at 0.45.
                 time = delayLeft ? random.nextFloat() * gentime : 0;
                spawnList.add(new ZombieSpawn(ZombieType.FAT, sideSpeed, speed, 10, time));
            } else {
                  time = !delayLeft ? random.nextFloat() * gentime : 0;
                spawnList.add(new ZombieSpawn(ZombieType.FAT, sideSpeed, speed, 240,time));
            }
        }


    }

    /**
     * Picked on each generateSpawns call. In this class it only sets the sign of the sideways
     * turn.
     */
    boolean fatleft;
    /**
     * Starts at -100, so until a FatZombie is seen only a zombie with Y below -70 would turn.
     */
    float faty=-100;

    /**
     * leveltime restarts at zero after the new schedule is built.
     */
    @Override
    public void startPositions() {
        super.startPositions();
        generateSpawns();
        leveltime = 0;
    }
}
