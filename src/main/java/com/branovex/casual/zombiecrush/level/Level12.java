/*
 * Builds and runs a level whose zombies arrive in groups of four, each group laid out by one of
 * fifteen randomly chosen formations. startPositions runs the base setup, sets objectPadding to
 * 100 and calls generateSpawns. generateSpawns picks speed and row delay from GameState's static
 * game mode, story level and wave count, then refills spawnList with ZombieSpawn entries and gives
 * spawnedActors a new empty list. Each act frame defers to the base act first and, only when that
 * returns false, moves every uncrushed spawned actor by its velocity scaled to the frame time.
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

public class Level12 extends Level {

    float gentime;
    float angle=1;
    /**
     * Base time for this call's spawns; generateSpawns resets it to 0 at its start and adds six
     * delays at its end.
     */
    float nexttime=0;

    public Level12(GameStage gameStage)
    {
        super(gameStage);

    }

    @Override
    public boolean act(float delta)
    {
        // When the base act returns true, that result is passed straight back and no actor moves
        // this frame; otherwise the actors move and false is returned.
        if(super.act(delta))
            return true;

        for (MovingActor actor:spawnedActors
                ) {
            // Crushed actors are skipped. The others move by velocity times frame time times 60,
            // so velocity is per 60 fps frame. At 30 fps a frame time of about 0.033 doubles each
            // step and keeps on-screen speed the same.
            if(!actor.isCrushed()){
                actor.moveStep(actor.getVelocityX()*Gdx.graphics.getDeltaTime()*60,actor.getVelocityY()*Gdx.graphics.getDeltaTime()*60);
            }
        }

        return false;
    }


    @Override
    public void generateSpawns() {
        // Reset on every call, so each call's spawn times are measured from 0 whatever earlier
        // waves did.
        nexttime=0;
        // timeGap is the delay between rows inside a formation. speed goes to every
        // ZombieSpawn in this call.
        float timeGap=0.25f;

        // Default of four objects, which is one formation; only mode 103 changes the count below.
        numberOfObjects=4;
        float speed=2.0f;

        // Count of ZombieType values; its last index is the type placed by the one-in-four roll in
        // mode 103.
        int numberOfZombieTypes=ZombieType.values().length;

        // Two candidate types in 0..8, so ZombieType needs at least nine values; the coin flip
        // further down picks one of them for the whole call.
        int firstType=random.nextInt(9);
        int secondType=random.nextInt(9);

        random.nextFloat();

        {

            // Mode 103 scales first by story level and then by wave count; mode 101 and every
            // other mode use wave-count tiers only.
            if(GameState.gameMode==103)
            {
                // Gives 20, 24 or 28, each a multiple of four so the group loop uses every object;
                // story levels below 20 replace it with 16, which is four groups.
                numberOfObjects=20+random.nextInt(3)*4;

                if(GameState.storyLevel<20)
                {
                    timeGap=0.48f;
                    // For example, story level 5 gives -3.5 and story level 15 gives -4.5.
                    speed=-4.0f-(GameState.storyLevel-10)*0.1f;
                    numberOfObjects=16;
                }
                else if(GameState.storyLevel<30)
                {
                    timeGap=0.45f;
                    speed=-5.0f;
                }
                else if(GameState.storyLevel<40)
                {
                    timeGap=0.3f;
                    speed=-5.5f;
                }
                else if(GameState.storyLevel<50)
                {
                    timeGap=0.35f;
                    speed=-6.0f;
                }
                else
                {
                    // Story level 50 and above starts from -7.5 and 0.3 before the wave adjustment
                    // below.
                    timeGap=0.3f;
                    speed=-7.5f;
                }

                // Each wave adds 0.2 to the speed magnitude and takes 0.02 off the delay. For
                // example, story level 35 and waveCount 5 give -6.5 and 0.2.
                speed=speed-GameState.waveCount*0.2f;
                timeGap=timeGap-GameState.waveCount*0.02f;

                // The delay never drops below 0.08. For example, 0.3 at waveCount 12 would be 0.06
                // and is raised to 0.08.
                if(timeGap<0.08f)
                    timeGap=0.08f;

            }
            else if(GameState.gameMode==101)
            {
                // Same five speed and delay steps as the last branch, but the tiers change at
                // waveCount 20, 40, 60 and 90 instead of 5, 10, 15 and 20; for example waveCount
                // 45 gives -5.2 and 0.3.
                if(GameState.waveCount<20)
                {
                    speed=-3.2f;
                    timeGap=0.5f;
                }
                else if(GameState.waveCount<40)
                {
                    speed=-4.2f;
                    timeGap=0.4f;
                }
                else if(GameState.waveCount<60)
                {
                    speed=-5.2f;
                    timeGap=0.3f;
                }
                else if(GameState.waveCount<90)
                {
                    speed=-7.2f;
                    timeGap=0.25f;
                }
                else
                {
                    speed=-11.2f;
                    timeGap=0.2f;

                }


            }
            else {
                // Any other mode steps at waveCount 5, 10, 15 and 20; for example waveCount 7
                // gives -4.2 and 0.4.
                if(GameState.waveCount<5)
                {
                    speed=-3.2f;
                    timeGap=0.5f;
                }
                else if(GameState.waveCount<10)
                {
                    speed=-4.2f;
                    timeGap=0.4f;
                }
                else if(GameState.waveCount<15)
                {
                    speed=-5.2f;
                    timeGap=0.3f;
                }
                else if(GameState.waveCount<20)
                {
                    speed=-7.2f;
                    timeGap=0.25f;
                }
                else
                {
                    speed=-11.2f;
                    timeGap=0.2f;

                }



            }
        }

        // Both fields get new empty lists, so spawns and actors from an earlier call no longer sit
        // in them.
        spawnList=new Array();
        spawnedActors =new ArrayList<>();

        int waveType;

        // The choice is made once, so every group in this call shares waveType apart from the mode
        // 103 replacements.
        if(random.nextBoolean()){
            waveType=firstType;
        }else{
            waveType=secondType;
        }


        // One formation per four objects: 4 objects give one group and 28 give seven, with integer
        // division dropping any remainder.
        for(int i=0;i<numberOfObjects/4;i++) {
            int types[]=new int[4];
            for(int j=0;j<4;j++)
            {
                if(GameState.gameMode==103)
                {
                    // nextInt(4)==1 holds for one value in four, so each slot becomes the last
                    // ZombieType about a quarter of the time.
                    if(random.nextInt(4)==1)
                    {
                        types[j]=(numberOfZombieTypes-1);
                    }
                    else
                        types[j]=(waveType);

                }else{
                    types[j]=(waveType);
                }
            }
            float xpos[] = new float[4];
            float timeOffsets[] = new float[4];

            float rpos=0;

            // pick one of the formations for this group of four
            switch (random.nextInt(15))
            {
                // x values are the four columns 30, 130, 230 and 330. timeOffsets are whole
                // multiples of timeGap, so one formation spans at most three delays.
                case 0:
                    xpos[0]=30;
                    xpos[1]=130;
                    xpos[2]=230;
                    xpos[3]=330;
                    timeOffsets[0]=0.0f;
                    timeOffsets[1]=0.0f;
                    timeOffsets[2]=0.0f;
                    timeOffsets[3]=0.0f;
                    break;
                case 1:
                    // rpos first holds 0..3 and is then replaced by the matching column x, so 2
                    // becomes 230; all four zombies share that column, one delay apart.
                    rpos=random.nextInt(4);
                    if(rpos==0)
                        rpos=30;
                    else if(rpos==1)
                        rpos=130;
                    else if(rpos==2)
                        rpos=230;
                    else
                        rpos=330;

                    xpos[0]=rpos;
                    xpos[1]=rpos;
                    xpos[2]=rpos;
                    xpos[3]=rpos;
                    timeOffsets[0]=0.0f;
                    timeOffsets[1]=timeGap;
                    timeOffsets[2]=2*timeGap;
                    timeOffsets[3]=3*timeGap;

                    break;
                case 2:
                    // Cases 2 to 5 shift the shape right by up to 80 units; with rpos 40, case 2
                    // places the four at x 90, 90, 190 and 290.
                    rpos=random.nextFloat()*80;
                    xpos[0]=rpos+50;
                    xpos[1]=rpos+50;
                    xpos[2]=rpos+150;
                    xpos[3]=rpos+250;
                    timeOffsets[0]=0.0f;
                    timeOffsets[1]=timeGap;
                    timeOffsets[2]=timeGap;
                    timeOffsets[3]=timeGap;
                    break;
                case 3:
                    rpos=random.nextFloat()*80;
                    xpos[0]=rpos+250;
                    xpos[1]=rpos+50;
                    xpos[2]=rpos+150;
                    xpos[3]=rpos+250;
                    timeOffsets[0]=0.0f;
                    timeOffsets[1]=timeGap;
                    timeOffsets[2]=timeGap;
                    timeOffsets[3]=timeGap;
                    break;
                case 4:
                    rpos=random.nextFloat()*80;
                    xpos[0]=rpos+50;
                    xpos[1]=rpos+50;
                    xpos[2]=rpos+150;
                    xpos[3]=rpos+150;
                    timeOffsets[0]=0.0f;
                    timeOffsets[1]=0.0f;
                    timeOffsets[2]=timeGap;
                    timeOffsets[3]=timeGap;
                    break;
                case 5:
                    rpos=random.nextFloat()*80;
                    xpos[0]=rpos+150;
                    xpos[1]=rpos+150;
                    xpos[2]=rpos+50;
                    xpos[3]=rpos+150;
                    timeOffsets[0]=0.0f;
                    timeOffsets[1]=timeGap;
                    timeOffsets[2]=2*timeGap;
                    timeOffsets[3]=2*timeGap;
                    break;
                case 6:
                    // Cases 6 to 14 shift by up to 180 units, so shapes that use +250 can reach x
                    // above 330; rpos 170 in case 9 gives 320, 420, 220 and 320.
                    rpos=random.nextFloat()*180;
                    xpos[0]=rpos+50;
                    xpos[1]=rpos+50;
                    xpos[2]=rpos+50;
                    xpos[3]=rpos+150;
                    timeOffsets[0]=0.0f;
                    timeOffsets[1]=timeGap;
                    timeOffsets[2]=2*timeGap;
                    timeOffsets[3]=2*timeGap;
                    break;
                case 7:
                    rpos=random.nextFloat()*180;
                    xpos[0]=rpos+150;
                    xpos[1]=rpos+50;
                    xpos[2]=rpos+150;
                    xpos[3]=rpos+50;
                    timeOffsets[0]=0.0f;
                    timeOffsets[1]=timeGap;
                    timeOffsets[2]=timeGap;
                    timeOffsets[3]=2*timeGap;
                    break;
                case 8:
                    rpos=random.nextFloat()*180;
                    xpos[0]=rpos+50;
                    xpos[1]=rpos+50;
                    xpos[2]=rpos+150;
                    xpos[3]=rpos+150;
                    timeOffsets[0]=0.0f;
                    timeOffsets[1]=timeGap;
                    timeOffsets[2]=timeGap;
                    timeOffsets[3]=2*timeGap;
                    break;
                case 9:
                    rpos=random.nextFloat()*180;
                    xpos[0]=rpos+150;
                    xpos[1]=rpos+250;
                    xpos[2]=rpos+50;
                    xpos[3]=rpos+150;
                    timeOffsets[0]=0.0f;
                    timeOffsets[1]=0.0f;
                    timeOffsets[2]=timeGap;
                    timeOffsets[3]=timeGap;
                    break;
                case 10:
                    rpos=random.nextFloat()*180;
                    xpos[0]=rpos+150;
                    xpos[1]=rpos+50;
                    xpos[2]=rpos+150;
                    xpos[3]=rpos+250;
                    timeOffsets[0]=0.0f;
                    timeOffsets[1]=0.0f;
                    timeOffsets[2]=timeGap;
                    timeOffsets[3]=timeGap;
                    break;
                case 11:
                    rpos=random.nextFloat()*180;
                    xpos[0]=rpos+150;
                    xpos[1]=rpos+50;
                    xpos[2]=rpos+250;
                    xpos[3]=rpos+250;
                    timeOffsets[0]=0.0f;
                    timeOffsets[1]=0.0f;
                    timeOffsets[2]=0.0f;
                    timeOffsets[3]=timeGap;
                    break;
                case 12:
                    rpos=random.nextFloat()*180;
                    xpos[0]=rpos+150;
                    xpos[1]=rpos+50;
                    xpos[2]=rpos+150;
                    xpos[3]=rpos+250;
                    timeOffsets[0]=0.0f;
                    timeOffsets[1]=timeGap;
                    timeOffsets[2]=timeGap;
                    timeOffsets[3]=timeGap;
                    break;
                case 13:
                    rpos=random.nextFloat()*180;
                    xpos[0]=rpos+50;
                    xpos[1]=rpos+50;
                    xpos[2]=rpos+150;
                    xpos[3]=rpos+50;
                    timeOffsets[0]=0.0f;
                    timeOffsets[1]=timeGap;
                    timeOffsets[2]=timeGap;
                    timeOffsets[3]=2*timeGap;
                    break;
                case 14:
                    rpos=random.nextFloat()*180;
                    xpos[0]=rpos+150;
                    xpos[1]=rpos+50;
                    xpos[2]=rpos+150;
                    xpos[3]=rpos+150;
                    timeOffsets[0]=0.0f;
                    timeOffsets[1]=timeGap;
                    timeOffsets[2]=timeGap;
                    timeOffsets[3]=2*timeGap;
                    break;
                // nextInt(15) yields only 0..14 and each value has a case, so this branch is never
                // reached; it would leave every x and offset at 0.
                default:

                    break;
            }



            // Index z ties together types, xpos and timeOffsets, so each slot keeps its own type,
            // column and delay.
            for(int z=0;z<4;z++)
            {
                // Every entry gets 0 as its second argument and this call's speed as its third;
                // the time is nexttime plus the slot offset, so with nexttime 0 and delay 0.3 a
                // two-delay slot spawns at 0.6.
                spawnList.add(new ZombieSpawn(ZombieType.values()[types[z]], 0, speed, xpos[z],nexttime+timeOffsets[z]));
            }

        }

        // Adds six delays to nexttime, 1.5 with the 0.25 default; the reset at the start of
        // generateSpawns sets it back to 0 on the next call.
        this.nexttime+=6*timeGap;


    }

   @Override
    public void startPositions() {
        super.startPositions();
        // Set after the base setup, so this value is the one in place when generateSpawns builds
        // the list on the next line.
        objectPadding=100;
        generateSpawns();
    }


}
