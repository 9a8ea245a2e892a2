package com.branovex.casual.zombiecrush.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.branovex.casual.zombiecrush.actor.MovingActor;
import com.branovex.casual.zombiecrush.model.GameState;
import com.branovex.casual.zombiecrush.model.ZombieSpawn;
import com.branovex.casual.zombiecrush.model.ZombieType;
import com.branovex.casual.zombiecrush.ui.GameStage;

import java.util.ArrayList;

/**
 * Spawns come in rows. Each row places one to four zombies at the same height and time, in
 * separate x bands.
 */
public class Level28 extends Level{
    float spawnTime;

    public Level28(GameStage gameStage) {
        super(gameStage);
    }

    /**
     * When super.act returns true, that value is passed straight back and no actor moves this
     * frame. Otherwise each uncrushed actor in spawnedActors is moved by its velocity times the frame
     * time times 60. Velocity is therefore per frame at 60 fps: at 30 fps (about 0.033 s) an actor
     * moves twice its velocity each frame.
     */
    @Override
    public boolean act(float delta) {
        if (!super.act(delta)) {
            for (MovingActor actor : spawnedActors)
                if (!actor.isCrushed())
                    actor.moveStep(actor.getVelocityX() * Gdx.graphics.getDeltaTime() * 60.0f,
                                           actor.getVelocityY() * Gdx.graphics.getDeltaTime() * 60.0f);
        } else
            return true;

        return false;
    }

    /**
     * Rebuilds spawnList and spawnedActors as new collections from GameState. numberOfObjects counts rows,
     * not zombies, so one call adds between numberOfObjects and four times that many spawns.
     */
    @Override
    public void generateSpawns() {
        float speed = 0.0f;
        float zombieSpawnEvery = 0.6f;

        // This is the row count for every gameMode except 103, which recomputes it below.
        numberOfObjects = 16;

        if (GameState.gameMode == 103) {
            // The division is integer: story level 25 gives 6 + 2 = 8 rows.
            numberOfObjects = 6 + GameState.storyLevel / 10;
            if (numberOfObjects > 10)
                numberOfObjects = 16;

            // Each band of ten story levels sets the speed and spawn interval. In the first two
            // bands both fall as storyLevel rises: story level 5 gives -3.5 and 0.7, and story level 15 gives -4.5
            // and 0.55.
            if (GameState.storyLevel < 10) {
                speed = -3.0f - GameState.storyLevel * 0.1f;
                zombieSpawnEvery = 0.8f - GameState.storyLevel * 0.02f;
            } else if (GameState.storyLevel < 20) {
                speed = -4.0f - (GameState.storyLevel - 10) * 0.1f;
                zombieSpawnEvery = 0.6f - (GameState.storyLevel - 10) * 0.01f;
            } else if (GameState.storyLevel < 30) {
                speed = -4.5f;
                zombieSpawnEvery = 0.6f;
            } else if (GameState.storyLevel < 40) {
                speed = -4.5f;
                zombieSpawnEvery = 0.6f;
            } else if (GameState.storyLevel < 50) {
                // The 40–49 and 50–59 bands replace the storyLevel-based row count with a fixed one.
                speed = -5.0f;
                zombieSpawnEvery = 0.6f;
                numberOfObjects = 10;
            } else if (GameState.storyLevel < 60) {
                speed = -6.0f;
                zombieSpawnEvery = 0.65f;
                numberOfObjects = 9;
            } else {
                // From story level 60 the speed goes back to 0 and the interval to 1.0.
                speed = 0.0f;
                zombieSpawnEvery = 1.0f;
            }
        } else if (GameState.gameMode == 101) {
            if (GameState.waveCount < 10) {
                speed = -3.0f;
                zombieSpawnEvery = 0.8f;
            } else if (GameState.waveCount < 20) {
                speed = -4.0f;
                zombieSpawnEvery = 0.6f;
            } else if (GameState.waveCount < 40) {
                speed = -5.0f;
                zombieSpawnEvery = 0.5f;
            } else {
                speed = -7.0f;
                zombieSpawnEvery = 0.3f;
            }

            // On top of the tier, every wave lowers the speed by 0.2 and the interval by 0.02. The
            // speed has no lower bound: waveCount 25 gives -5 - 5 = -10.
            speed -= GameState.waveCount * 0.2f;
            zombieSpawnEvery -= GameState.waveCount * 0.02f;
            // The interval never drops below 0.08: waveCount 25 gives 0.5 - 0.5 = 0, which becomes
            // 0.08.
            if (zombieSpawnEvery < 0.08f)
                zombieSpawnEvery = 0.08f;
        } else {
            // These tiers match the ones for 101 at half the waveCount, with no per-wave change.
            if (GameState.waveCount < 5) {
                speed = -3.0f;
                zombieSpawnEvery = 0.8f;
            } else if (GameState.waveCount < 10) {
                speed = -4.0f;
                zombieSpawnEvery = 0.6f;
            } else if (GameState.waveCount < 20) {
                speed = -5.0f;
                zombieSpawnEvery = 0.5f;
            } else {
                speed = -7.0f;
                zombieSpawnEvery = 0.3f;
            }
        }

        spawnList = new Array();
        spawnedActors = new ArrayList<>();

        spawnTime = 0;

        for (int i = 0; i < numberOfObjects; i++) {
            // The roll covers ordinals 0 to 8 only, so ZombieType needs at least nine values. The
            // special types below are chosen by name instead.
            int type = random.nextInt(9);

            if (GameState.gameMode == 101) {
                // Each row has a 1 in numberOfObjects chance of using the last ZombieType.
                if (random.nextInt(numberOfObjects) == 1) {
                    type = ZombieType.values().length - 1;
                }
            } else if (GameState.gameMode == 103) {
                switch (random.nextInt(10)) {
                case 0:
                    type = ZombieType.SURVIVOR.ordinal();
                    numberOfSurvivors ++;
                    break;
                case 1:
                    type = ZombieType.DIGGER.ordinal();
                    numberOfDigger ++;
                    break;
                case 2:
                    type = ZombieType.TELEPORT_ZOMBIE.ordinal();
                    numberOfTeleporters ++;
                    break;
                case 3:
                    type = ZombieType.MOM.ordinal();
                    numberOfMom ++;
                    break;
                default:
                    type = random.nextInt(9);
                    break;
                }
            }

            // This roll sets the row shape. A 2 gives two zombies, 3 gives three and 4 gives four,
            // each at a 1 in 5 chance. A 0 or 1 gives a single zombie, at 2 in 5.
            switch (random.nextInt(5)) {
            case 2:
                // Every re-roll in these cases works the same way. Values 0–3 (10% each) pick
                // SURVIVOR, DIGGER, TELEPORT_ZOMBIE or MOM and raise that type's counter. The
                // other 60% pick a random one of the first nine types.
                // The first zombie of a two- or four-zombie row keeps a special type from the top
                // of the loop, which is counted already; only a plain one is re-rolled.
                if (type < 9) {
                    switch (random.nextInt(10)) {
                    case 0:
                        type = ZombieType.SURVIVOR.ordinal();
                        numberOfSurvivors ++;
                        break;
                    case 1:
                        type = ZombieType.DIGGER.ordinal();
                        numberOfDigger ++;
                        break;
                    case 2:
                        type = ZombieType.TELEPORT_ZOMBIE.ordinal();
                        numberOfTeleporters ++;
                        break;
                    case 3:
                        type = ZombieType.MOM.ordinal();
                        numberOfMom ++;
                        break;
                    default:
                        type = random.nextInt(9);
                    }
                }
                // All zombies in a row share speed and spawnTime, and only x
                // differs. The two bands here, 20–120 and 220–320, cannot overlap.
                spawnList.add(new ZombieSpawn(ZombieType.values()[type], 0.0f, speed,
                        random.nextFloat() * 100 + 20, spawnTime));
                switch (random.nextInt(10)) {
                case 0:
                    type = ZombieType.SURVIVOR.ordinal();
                    numberOfSurvivors ++;
                    break;
                case 1:
                    type = ZombieType.DIGGER.ordinal();
                    numberOfDigger ++;
                    break;
                case 2:
                    type = ZombieType.TELEPORT_ZOMBIE.ordinal();
                    numberOfTeleporters ++;
                    break;
                case 3:
                    type = ZombieType.MOM.ordinal();
                    numberOfMom ++;
                    break;
                default:
                    type = random.nextInt(9);
                }
                spawnList.add(new ZombieSpawn(ZombieType.values()[type], 0.0f, speed,
                        220 + random.nextFloat() * 100, spawnTime));
                break;
            case 3:
                // In a three-zombie row the first zombie keeps the type rolled at the top of the
                // loop; the other two are re-rolled. The bands are 20–60, 150–200 and 290–330.
                spawnList.add(new ZombieSpawn(ZombieType.values()[type], 0.0f, speed,
                        random.nextFloat() * 40 + 20, spawnTime));
                switch (random.nextInt(10)) {
                case 0:
                    type = ZombieType.SURVIVOR.ordinal();
                    numberOfSurvivors ++;
                    break;
                case 1:
                    type = ZombieType.DIGGER.ordinal();
                    numberOfDigger ++;
                    break;
                case 2:
                    type = ZombieType.TELEPORT_ZOMBIE.ordinal();
                    numberOfTeleporters ++;
                    break;
                case 3:
                    type = ZombieType.MOM.ordinal();
                    numberOfMom ++;
                    break;
                default:
                    type = random.nextInt(9);
                }
                spawnList.add(new ZombieSpawn(ZombieType.values()[type], 0.0f, speed,
                        150 + random.nextFloat() * 50, spawnTime));
                switch (random.nextInt(10)) {
                case 0:
                    type = ZombieType.SURVIVOR.ordinal();
                    numberOfSurvivors ++;
                    break;
                case 1:
                    type = ZombieType.DIGGER.ordinal();
                    numberOfDigger ++;
                    break;
                case 2:
                    type = ZombieType.TELEPORT_ZOMBIE.ordinal();
                    numberOfTeleporters ++;
                    break;
                case 3:
                    type = ZombieType.MOM.ordinal();
                    numberOfMom ++;
                    break;
                default:
                    type = random.nextInt(9);
                }
                spawnList.add(new ZombieSpawn(ZombieType.values()[type], 0.0f, speed,
                        290 + random.nextFloat() * 40, spawnTime));
                break;
            case 4:
                if (type < 9) {
                    switch (random.nextInt(10)) {
                    case 0:
                        type = ZombieType.SURVIVOR.ordinal();
                        numberOfSurvivors ++;
                        break;
                    case 1:
                        type = ZombieType.DIGGER.ordinal();
                        numberOfDigger ++;
                        break;
                    case 2:
                        type = ZombieType.TELEPORT_ZOMBIE.ordinal();
                        numberOfTeleporters ++;
                        break;
                    case 3:
                        type = ZombieType.MOM.ordinal();
                        numberOfMom ++;
                        break;
                    default:
                        type = random.nextInt(9);
                    }
                }
                // Four-zombie rows use narrow bands (10–30, 120–140, 230–250, 310–330), so
                // neighbours stay at least 60 apart.
                spawnList.add(new ZombieSpawn(ZombieType.values()[type], 0.0f, speed,
                        10 + random.nextFloat() * 20, spawnTime));
                switch (random.nextInt(10)) {
                case 0:
                    type = ZombieType.SURVIVOR.ordinal();
                    numberOfSurvivors ++;
                    break;
                case 1:
                    type = ZombieType.DIGGER.ordinal();
                    numberOfDigger ++;
                    break;
                case 2:
                    type = ZombieType.TELEPORT_ZOMBIE.ordinal();
                    numberOfTeleporters ++;
                    break;
                case 3:
                    type = ZombieType.MOM.ordinal();
                    numberOfMom ++;
                    break;
                default:
                    type = random.nextInt(9);
                }
                spawnList.add(new ZombieSpawn(ZombieType.values()[type], 0.0f, speed,
                        120 + random.nextFloat() * 20, spawnTime));

                float xpos = 230 + random.nextFloat() * 20;
                switch (random.nextInt(10)) {
                case 0:
                    type = ZombieType.SURVIVOR.ordinal();
                    numberOfSurvivors ++;
                    break;
                case 1:
                    type = ZombieType.DIGGER.ordinal();
                    numberOfDigger ++;
                    break;
                case 2:
                    type = ZombieType.TELEPORT_ZOMBIE.ordinal();
                    numberOfTeleporters ++;
                    break;
                case 3:
                    type = ZombieType.MOM.ordinal();
                    numberOfMom ++;
                    break;
                default:
                    type = random.nextInt(9);
                }
                spawnList.add(new ZombieSpawn(ZombieType.values()[type], 0.0f, speed,
                        xpos, spawnTime));

                switch (random.nextInt(10)) {
                case 0:
                    type = ZombieType.SURVIVOR.ordinal();
                    numberOfSurvivors ++;
                    break;
                case 1:
                    type = ZombieType.DIGGER.ordinal();
                    numberOfDigger ++;
                    break;
                case 2:
                    type = ZombieType.TELEPORT_ZOMBIE.ordinal();
                    numberOfTeleporters ++;
                    break;
                case 3:
                    type = ZombieType.MOM.ordinal();
                    numberOfMom ++;
                    break;
                default:
                    type = random.nextInt(9);
                }
                spawnList.add(new ZombieSpawn(ZombieType.values()[type], 0.0f, speed,
                        310 + random.nextFloat() * 20, spawnTime));
                break;
            default:
                // A single-zombie row uses the type from the top of the loop and the full 20–320
                // range.
                spawnList.add(new ZombieSpawn(ZombieType.values()[type], 0.0f, speed,
                        random.nextFloat() * 300 + 20, spawnTime));
                break;
            }
            spawnTime += zombieSpawnEvery;
        }
    }

    /**
     * Spawn data is rebuilt on every position reset, after the base class's startPositions.
     */
    @Override
    public void startPositions() {
        super.startPositions();
        generateSpawns();
    }
}
