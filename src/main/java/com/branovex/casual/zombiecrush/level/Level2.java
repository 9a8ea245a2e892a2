/*
 * Builds and runs a level that sends one diagonal line of zombies, each timeGap seconds after the
 * last and 50 units further across from the left or right edge. generateSpawns picks count, speed
 * and delay from GameState's game mode and either its wave count or its story level. It then draws
 * zombie types mostly from one band of three, fills spawnList and gives spawnedActors a new empty
 * list. startPositions runs the base setup and then generateSpawns, and act moves each uncrushed
 * spawned actor once the base act returns false.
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

public class Level2 extends Level {
    /**
     * Running spawn time inside generateSpawns, advanced by one delay per zombie.
     */
    float gentime;
    public Level2(GameStage gameStage)
    {
        super(gameStage);
    }

    @Override
    public boolean act(float delta)
    {

        // A true result from the base act is returned at once and no actor moves this frame.
        if(super.act(delta))
            return true;


        for (MovingActor actor:spawnedActors
             ) {
            // Only uncrushed actors move; the factor of 60 times frame time turns per-frame
            // velocity into this frame's step.
            if(!actor.isCrushed()){
                actor.moveStep(actor.getVelocityX()*Gdx.graphics.getDeltaTime()*60,actor.getVelocityY()*Gdx.graphics.getDeltaTime()*60);
            }
        }

        return false;
    }

    @Override
    public void generateSpawns() {

        // Speed -3.0 stays for waveCount below 5 in modes 101 and 102, while timeGap 1.5 stays
        // only in modes other than 101, 102 and 103.
        float timeGap=1.5f;
        float speed=-3.0f;

        if(GameState.gameMode==101)
        {
            // Four to seven zombies; at 50 units apart the line spans at most 300 units.
            numberOfObjects=4+random.nextInt(4);

            if(GameState.waveCount<5)
            {
                timeGap=0.6f;
            }
            else if(GameState.waveCount<10)
            {
                speed=-3.5f;
                timeGap=0.41f;
            }
            else if(GameState.waveCount<20)
            {
                speed=-4.0f;
                timeGap=0.35f;
            }
            else if(GameState.waveCount<30)
            {
                speed=-5.0f;
                timeGap=0.3f;
            }
            else if(GameState.waveCount<40)
            {
                speed=-5.5f;
                timeGap=0.25f;
            }
            else if(GameState.waveCount<50)
            {
                speed=-6.0f;
                timeGap=0.2f;
            }
            else
            {
                speed=-7.0f;
                timeGap=0.15f;
            }


        }
        else if(GameState.gameMode==102)
        {
            numberOfObjects=4+random.nextInt(4);

            // Mode 102 speeds up faster than mode 101, reaching -12 and 0.08 from waveCount 30
            // against -7 and 0.15 from waveCount 50.
            if(GameState.waveCount<5)
            {
                timeGap=0.6f;
            }
            else if(GameState.waveCount<10)
            {
                speed=-6.0f;
                timeGap=0.3f;
            }
            else if(GameState.waveCount<20)
            {
                speed=-9.0f;
                timeGap=0.2f;
            }
            else if(GameState.waveCount<30)
            {
                speed=-9.0f;
                timeGap=0.1f;
            }
            else
            {
                speed=-12.0f;
                timeGap=0.08f;
            }
        }
        else if(GameState.gameMode==103)
        {
            // 3 plus one per 10 story levels, capped at 7. For example, story level 25 gives 5. The cap keeps x
            // within 30..330.
            numberOfObjects=3+GameState.storyLevel/10;

            if(numberOfObjects>7)
                numberOfObjects=7;

            if(GameState.storyLevel<10)
            {
                // For example, story level 5 gives speed -4.0 and gap 0.45.
                speed=-3.0f-GameState.storyLevel*0.2f;
                timeGap=0.6f-GameState.storyLevel*0.03f;
            }
            else if(GameState.storyLevel<20)
            {
                // For example, story level 15 gives -6.5 and 0.25, and with waveCount 3 the
                // adjustment below turns these into -7.1 and 0.19.
                speed=-6.0f-(GameState.storyLevel-10)*0.1f;
                timeGap=0.3f-(GameState.storyLevel-10)*0.01f;
            }
            else if(GameState.storyLevel<30)
            {
                speed=-6.5f-(GameState.storyLevel-20)*0.1f;
                timeGap=0.3f-(GameState.storyLevel-20)*0.01f;
            }
            else if(GameState.storyLevel<40)
            {
                speed=-7.0f-(GameState.storyLevel-30)*0.2f;
                timeGap=0.25f-(GameState.storyLevel-30)*0.01f;
            }
            else if(GameState.storyLevel<50)
            {
                speed=-8.5f-(GameState.storyLevel-40)*0.3f;
                timeGap=0.25f-(GameState.storyLevel-40)*0.01f;
            }
            else
            {
                speed=-9.0f-(GameState.storyLevel-50)*0.3f;
                timeGap=0.2f-(GameState.storyLevel-50)*0.01f;
            }

            // waveCount speeds things up only below story level 20.
            if(GameState.storyLevel<20)
            {
                speed=speed-GameState.waveCount*0.2f;
                timeGap=timeGap-GameState.waveCount*0.02f;
            }

            // For example, story level 65 gives 0.2-0.15 = 0.05, which is raised to 0.08.
            if(timeGap<0.08f)
                timeGap=0.08f;

        }
        else
        {
            // Other modes get speed 0, and numberOfObjects is not set in this branch, so it keeps
            // whatever value it already holds.
            speed=0.0f;
        }
        spawnList=new Array();
        spawnedActors =new ArrayList<>();
        gentime=0;
        // firstType is 0, 3 or 6, so type is 0..8 and ZombieType needs nine values.
        int firstType=(random.nextInt(3))*3;

        // Chooses which edge the line starts from for the whole call.
        boolean startside = random.nextBoolean();

        {
            for(int i=0;i<numberOfObjects;i++)
            {
                int type=firstType+random.nextInt(3);
                if(GameState.gameMode==101)
                {
                    // Equals 1 for one value in numberOfObjects, so with five objects each zombie
                    // has a 1 in 5 chance of being the last type.
                    if(random.nextInt(numberOfObjects)==1)
                    {
                        type=ZombieType.values().length-1;
                    }

                }
                else if(GameState.gameMode==103)
                {
                    // Below this level the type comes from 0..storyLevel-1 and replaces the band
                    // type; Math.max keeps the bound at least 1, so level 0 gives type 0.
                    if(GameState.storyLevel<ZombieType.values().length-2)
                    {
                        type=random.nextInt(Math.max(1,GameState.storyLevel));
                    }
                    else
                    {
                        // From that level on a zombie becomes the last type with chance 1 in
                        // numberOfObjects, and above level 25 a further 1 in 5 roll can do the
                        // same.
                        if(random.nextInt(numberOfObjects)==1)
                        {
                            type=ZombieType.values().length-1;
                            // Each last-type zombie is counted in numberOfSurvivors.
                            numberOfSurvivors++;
                        }
                        else if(GameState.storyLevel>25&&random.nextInt(5)==1)
                            {
                                type=ZombieType.values().length-1;
                                numberOfSurvivors++;
                            }

                    }
                }

                float x;

                // Five zombies from the left get x 30, 80, 130, 180 and 230, and from the right
                // 330, 280, 230, 180 and 130.
                if(startside)
                    x=30+i*50;
                else
                    x=330-i*50;



                // The i-th zombie spawns at i times timeGap, so a delay of 0.45 gives 0, 0.45, 0.9
                // and so on.
                spawnList.add(new ZombieSpawn(ZombieType.values()[type], 0, speed, x,gentime));
                // gentime is a field, set back to 0 at the start of each call, so a restart
                // spawns from 0 again.
                gentime+=timeGap;
            }
        }
    }

    @Override
    public void startPositions() {
        super.startPositions();
        generateSpawns();
    }


}
