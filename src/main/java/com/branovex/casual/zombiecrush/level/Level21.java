/*
 * Builds and runs a level with two streams of zombies: same-type pairs at the left and right
 * edges, and single zombies in the middle that run at their own speed, delay and start time.
 * generateSpawns sets both streams' parameters from GameState's game mode and wave count or story
 * level, adds all edge entries and then all middle entries to spawnList, and sorts the list with
 * comparator. startPositions runs the base setup and then generateSpawns. act moves each uncrushed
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

public class Level21 extends Level {

    /**
     * Running time of the edge stream; reset to 0 in generateSpawns and advanced by timeGap per
     * pair.
     */
    float spawnTime;
    float angle=1;
    /**
     * Start time of the middle stream; every branch of generateSpawns assigns it before the middle
     * loop advances it by secondGap per zombie.
     */
    float secondTime=0.1f;

    public Level21(GameStage gameStage)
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
            if(!actor.isCrushed()){
                actor.moveStep(actor.getVelocityX()*Gdx.graphics.getDeltaTime()*60,actor.getVelocityY()*Gdx.graphics.getDeltaTime()*60);
            }
        }

        return false;
    }


    @Override
    public void generateSpawns() {
        float timeGap=1f;
        float secondGap=1f;

        // In modes other than 103 this gives seven pairs and seven singles, 21 zombies; mode 103
        // recomputes the count from waveCount.
        numberOfObjects=21;
        float speed=-2.0f;
        float secondSpeed=-2.0f;



        if(GameState.gameMode==103)
        {
            if(GameState.storyLevel<10)
            {
                // For example, story level 5 gives speed -3.5, delay 0.7, secondSpeed -5.5, delay 0.45, and
                // a middle start of 2.72.
                speed=-3.0f-GameState.storyLevel*0.1f;
                timeGap=0.8f-GameState.storyLevel*0.02f;

                secondSpeed=(-5.0f)-GameState.storyLevel*0.1f;
                secondGap=0.5f-GameState.storyLevel*0.01f;

                // secondTime holds back the middle stream against the edge stream.
                secondTime=3.22f-GameState.storyLevel*0.1f;

                numberOfObjects=9;
            }
            else if(GameState.storyLevel<20)
            {

                // For example, story level 15 gives speed -4.5, delay 0.55 and secondSpeed -6.1.
                speed=-(4.0f)-(GameState.storyLevel-10)*0.1f;
                timeGap=0.6f-(GameState.storyLevel-10)*0.01f;


                secondSpeed=-(6.0f)-(GameState.storyLevel-10)*0.02f;
                secondGap=0.4f;

                secondTime=1.22f;
                numberOfObjects=12;
            }
            else if(GameState.storyLevel<30)
            {
                secondTime=1;
                speed=-5.0f;
                timeGap=0.5f;

                secondSpeed=-7.0f;
                secondGap=0.3f;
                numberOfObjects=15;
            }
            else if(GameState.storyLevel<40)
            {
                secondTime=0.5f;
                speed=-5.5f;
                timeGap=0.5f;

                secondSpeed=-8.0f;
                secondGap=0.3f;
                numberOfObjects=15;
            }
            else
            {
                secondTime=0.0f;
                speed=-6.5f;
                timeGap=0.3f;

                secondSpeed=-7.5f;
                secondGap=0.2f;
                numberOfObjects=21;
            }

            // Integer division steps the count by three per ten waves; waveCount 25 gives 9+2*3 =
            // 15, which is five pairs and five singles.
            numberOfObjects=9+GameState.waveCount/10*3;


            // For example, story level 15 and waveCount 10 give speed -5.7 and delay 0.45.
            if(GameState.storyLevel<20)
            {
                // Only the edge stream gets the wave adjustment; secondSpeed and secondGap stay as
                // set above.
                speed=speed-GameState.waveCount*0.12f;
                timeGap=timeGap-GameState.waveCount*0.01f;
            }

            if(timeGap<0.08f)
                timeGap=0.08f;

        }else if(GameState.gameMode==101)
        {
            // Same values as the last branch, but the tiers change at waveCount 10, 20 and 40
            // instead of 5, 10 and 20.
            if(GameState.waveCount<10)
            {
                speed=(-3.0f);
                timeGap=0.8f;

                secondSpeed=-5.0f;
                secondGap=0.5f;

                secondTime=3.22f;
            }
            else if(GameState.waveCount<20)
            {


                speed=(-4.0f);
                timeGap=0.6f;


                secondSpeed=-6.0f;
                secondGap=0.4f;

                secondTime=2.22f;
            }
            else if(GameState.waveCount<40)
            {
                secondTime=1.7f;
                speed=-(5.0f);
                timeGap=0.5f;

                secondSpeed=-8.0f;
                secondGap=0.3f;
            }
            else
            {
                secondTime=1.22f;
                speed=-(7.0f);
                timeGap=0.3f;

                secondSpeed=-10.0f;
                secondGap=0.2f;
            }
        }else
        {
            if(GameState.waveCount<5)
            {
                speed=(-3.0f);
                timeGap=0.8f;

                secondSpeed=-5.0f;
                secondGap=0.5f;

                secondTime=3.22f;
            }
            else if(GameState.waveCount<10)
            {


                speed=(-4.0f);
                timeGap=0.6f;


                secondSpeed=-6.0f;
                secondGap=0.4f;

                secondTime=2.22f;
            }
            else if(GameState.waveCount<20)
            {
                secondTime=1.7f;
                speed=-(5.0f);
                timeGap=0.5f;

                secondSpeed=-8.0f;
                secondGap=0.3f;
            }
            else
            {
                secondTime=1.22f;
                speed=-(7.0f);
                timeGap=0.3f;

                secondSpeed=-10.0f;
                secondGap=0.2f;
            }

        }


        random.nextBoolean();

        spawnList=new Array();
        spawnedActors =new ArrayList<>();
        spawnTime=0;


        {
            int rz=0;


            // pairs on both edges
            for(int i=0;i<numberOfObjects/3;i++)
            {
                // n is 0..9, so indexing ZombieType needs at least ten values.
                rz=random.nextInt(10);
                int n=rz;

                if(GameState.gameMode==101)
                {
                    if(random.nextInt(numberOfObjects)==1)
                    {
                        n=ZombieType.values().length-1;
                    }
                }
                else if(GameState.gameMode==103)
                {
                    // Equals 1 for one value in numberOfObjects, so with 15 objects each pair has
                    // a 1 in 15 chance of being the last type.
                    if(random.nextInt(numberOfObjects)==1)
                    {
                        n=ZombieType.values().length-1;
                        // Each last-type zombie is counted in numberOfSurvivors.
                        numberOfSurvivors++;
                    }

                }

                // Both zombies of a pair share type n; the left one gets x in 10..70 and the right
                // one x in 310..330 and spawns 0.01 later, so with delay 0.5 the pairs come at 0
                // and 0.01, 0.5 and 0.51, and so on.
                spawnList.add(new ZombieSpawn(ZombieType.values()[n], 0, speed, 10+random.nextFloat()*60,spawnTime));
                spawnList.add(new ZombieSpawn(ZombieType.values()[n], 0, speed, 310+random.nextFloat()*20,spawnTime+0.01f));
                // spawnTime is a field, set back to 0 at the start of each call.
                spawnTime+=timeGap;
            }


            // single ones in the middle
            for(int i=0;i<numberOfObjects/3;i++)
            {
                rz=random.nextInt(10);
                int n=rz;

                if(GameState.gameMode==101)
                {
                    if(random.nextInt(numberOfObjects)==1)
                    {
                        n=ZombieType.values().length-1;
                    }
                }
                else if(GameState.gameMode==103)
                {
                    if(random.nextInt(numberOfObjects)==1)
                    {
                        n=ZombieType.values().length-1;
                        numberOfSurvivors++;
                    }

                }

                // Middle zombies get x in 150..230 and secondSpeed; at story level 5 they start at
                // 2.72 and follow every 0.45, at 3.17 and 3.62.
                spawnList.add(new ZombieSpawn(ZombieType.values()[n], 0, secondSpeed, 150+random.nextFloat()*80,secondTime));
                secondTime+=secondGap;
            }

            // Edge entries were all added before middle ones although their times interleave, so
            // the sort reorders the combined list.
            spawnList.sort(comparator);
        }


    }

    @Override
    public void startPositions() {
        super.startPositions();
        generateSpawns();
    }


}
