/*
 * Builds a wave of ordinal-0 zombies with survivors mixed in, placed at random lateral positions
 * and spaced by one fixed gap, and moves them each frame. generateSpawns sets speed, timeGap and
 * the count only in mode 103, from storyLevel and waveCount, and then adds the spawns.
 * startPositions sets objectPadding and calls generateSpawns. act steps each uncrushed actor
 * unless the base class ends the frame.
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

public class Level7 extends Level {

    public Level7(GameStage gamestage) {
        super(gamestage);
    }


    @Override
    public boolean act(float delta) {
        // A true result from the base class ends the frame before any actor moves.
        if (super.act(delta))
            return true;

        for (MovingActor actor : spawnedActors) {
            if (actor.isCrushed()) continue;
            actor.moveStep(actor.getVelocityX() * Gdx.graphics.getDeltaTime() * 60, actor.getVelocityY() * Gdx.graphics.getDeltaTime() * 60);
        }
        return false;
    }

    @Override
    public void generateSpawns() {


        float speed = -3;
        // Outside mode 103 these values are used as they stand, and numberOfObjects keeps whatever
        // value it already holds.
        float timeGap = 0.6f;

        if (GameState.gameMode == 103) {
			// Integer division sets the count; for example, storyLevel 45 gives 45/20*2 + 6 = 4 +
			// 6 = 10.
			numberOfObjects = GameState.storyLevel/20*2+6;
            if (GameState.storyLevel < 10) {
                speed = -3 - GameState.storyLevel * 0.1f;
                timeGap = 0.6f - GameState.storyLevel * 0.021f;
            } else if (GameState.storyLevel < 20) {
                speed = -4 - (GameState.storyLevel - 10) * 0.1f;
                timeGap = 0.41f - (GameState.storyLevel - 10) * 0.006f;
            } else if (GameState.storyLevel < 30) {
                speed = -5;
                timeGap = 0.35f;
            } else if (GameState.storyLevel < 40) {
                speed = -5.5f;
                timeGap = 0.3f;
            } else if (GameState.storyLevel < 50) {
                speed = -6;
                timeGap = 0.25f;
            } else {
                speed = -8;
                timeGap = 0.20f;
            }
            if (GameState.storyLevel < 20) {
                // For example, stage 5 at level 2 gives speed -3.9 and timeGap 0.495 - 0.04 =
                // 0.455.
                speed -= 0.2f * GameState.waveCount;
                timeGap -= 0.02f * GameState.waveCount;
            }
            // timeGap stays at 0.08 or more however far waveCount pulls it down.
            if (!(timeGap >= 0.08f)) timeGap = 0.08f;
        }

        spawnList = new Array<ZombieSpawn>();
        spawnedActors = new ArrayList<MovingActor>();
        for (int i = 0; i < numberOfObjects; i++) {
            int type = 0;

            // Index 2 is always a survivor, and every other index is one with chance 1 in 10. Each
            // survivor adds to numberOfSurvivors, and all other spawns use ordinal 0.
            if (i == 2) {
                type = ZombieType.SURVIVOR.ordinal();
                numberOfSurvivors++;
            } else if (random.nextInt(10) == 1) {
                type = ZombieType.SURVIVOR.ordinal();
                numberOfSurvivors++;
            }

            // Lateral spread is 50 to 350 and the delay is i times timeGap, so outside mode 103
            // the delays run 0, 0.6, 1.2 and so on.
            spawnList.add(new ZombieSpawn(ZombieType.values()[type], 0, speed, 50 + random.nextFloat() * 300, 0 + i * timeGap));
        }


    }


    @Override
    public void startPositions() {
        // objectPadding is set before generateSpawns runs, and super.startPositions is not called.
        objectPadding = 190;
        generateSpawns();
    }
}
