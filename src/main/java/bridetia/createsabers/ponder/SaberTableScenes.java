/*
 * Scripts the saber table ponder scene as one timed sequence of Ponder instructions, where each
 * idle call pauses playback for that many ticks before the next step runs. The first half builds
 * the drive: a belt, a 3x3 floor layer, then a gearbox and shaft that are spun and encased. The
 * second half shows the table on top and scripts its block entity directly, depositing a base item
 * and five orbit items to show the fusion steps. All positions are scene-grid coordinates, so
 * moving one block means updating the selections that reference it.
 */
package bridetia.createsabers.ponder;

import com.simibubi.create.AllBlocks;
import com.simibubi.create.AllItems;
import com.simibubi.create.foundation.ponder.CreateSceneBuilder;

import bridetia.createsabers.block.SaberTableBlockEntity;
import bridetia.createsabers.init.CreateSabersModItems;

import net.createmod.catnip.math.Pointing;
import net.createmod.ponder.api.scene.SceneBuilder;
import net.createmod.ponder.api.scene.SceneBuildingUtil;
import net.createmod.ponder.api.scene.Selection;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.Vec3;

public class SaberTableScenes {

    public static void saberTable(SceneBuilder builder, SceneBuildingUtil util) {
        CreateSceneBuilder scene = new CreateSceneBuilder(builder);
        scene.title("saber_table", "Saber Table Setup");
        // Offset 1,1 with size 5 places the plate over columns and rows 1 to 5. The belt at z = 6
        // and the outer shaft at z = 5 sit on or past its edge.
        scene.configureBasePlate(1, 1, 5);
        scene.showBasePlate();
        scene.idle(5);

        // Two blocks are selected, at y = 1 and y = 0, so both layers of the belt slide in
        // together from the east.
        Selection belt = util.select().position(3, 1, 6).add(util.select().position(3, 0, 6));
        scene.world().showSection(belt, Direction.EAST);
        scene.idle(30);

        BlockPos gearboxPos = util.grid().at(3, 1, 3);
        BlockPos shaftPos = util.grid().at(3, 1, 4);
        BlockPos outerShaftPos = util.grid().at(3, 1, 5);
        BlockState casing = AllBlocks.ANDESITE_CASING.getDefaultState();
        // Casing is set at the gearbox and shaft spots before the 3x3 reveal, because both
        // positions fall inside the x 2..4, z 2..4 loop below. They first appear as plain casing
        // and are then broken. The false flag places them without particles.
        scene.world().setBlock(gearboxPos, casing, false);
        scene.world().setBlock(shaftPos, casing, false);

        // Reveals the layer one x column at a time: three z positions drop in together, then a
        // 3-tick pause, so the layer appears in three steps.
        for (int x = 2; x <= 4; x++) {
            for (int z = 2; z <= 4; z++) {
                scene.world().showSection(util.select().position(x, 1, z), Direction.DOWN);
            }
            scene.idle(3);
        }
        scene.idle(30);
        scene.world().destroyBlock(gearboxPos);
        scene.world().destroyBlock(shaftPos);
        scene.idle(30);
        scene.rotateCameraY(180);
        scene.idle(20);

        // The gearbox runs along X and the shaft along Z, so the shaft at z = 4 links the gearbox
        // to the outer shaft at z = 5. The true flag plays the placement particles.
        scene.world().setBlock(
                gearboxPos,
                AllBlocks.GEARBOX.getDefaultState()
                        .setValue(BlockStateProperties.AXIS, Direction.Axis.X),
                true
        );
        scene.idle(10);
        scene.world().setBlock(
                shaftPos,
                AllBlocks.SHAFT.getDefaultState()
                        .setValue(BlockStateProperties.AXIS, Direction.Axis.Z),
                true
        );
        scene.idle(10);
        scene.world().showSection(util.select().position(outerShaftPos), Direction.EAST);
        scene.idle(10);

        Selection kineticChain = util.select().position(gearboxPos)
                .add(util.select().position(shaftPos))
                .add(util.select().position(outerShaftPos));
        // Speed is set on all three blocks at once because a scene world has no real power source;
        // the value -32 is a direction-signed speed.
        scene.world().setKineticSpeed(kineticChain, -32);
        scene.idle(20);
        scene.rotateCameraY(180);
        scene.idle(20);

        // Shows a casing held over the shaft for 40 ticks, and the shaft is then replaced by an
        // encased shaft on the same Z axis. The selection used for speed still covers that
        // position.
        scene.overlay().showControls(util.vector().topOf(shaftPos), Pointing.DOWN, 40)
                .withItem(new ItemStack(AllBlocks.ANDESITE_CASING.get()));
        scene.idle(30);

        scene.world().setBlock(
                shaftPos,
                AllBlocks.ANDESITE_ENCASED_SHAFT.getDefaultState()
                        .setValue(BlockStateProperties.AXIS, Direction.Axis.Z),
                true
        );
        scene.idle(40);

        BlockPos tablePos = util.grid().at(3, 2, 3);
        scene.world().showSection(util.select().position(tablePos), Direction.DOWN);
        scene.idle(30);
        scene.addKeyframe();
        scene.idle(30);

        ItemStack roseQuartz = new ItemStack(AllItems.ROSE_QUARTZ.get());
        Vec3 tableTop = util.vector().topOf(tablePos);

        scene.overlay().showText(50)
                .text("Place the item that will serve as the base for the fusion")
                .pointAt(tableTop)
                .placeNearTarget();
        scene.idle(50);

        scene.overlay().showControls(tableTop, Pointing.DOWN, 40)
                .withItem(roseQuartz);
        scene.idle(20);

        // Calls the table's own deposit method on the scene copy of the block entity, so the
        // displayed stack is the same one real play would store.
        scene.world().modifyBlockEntity(tablePos, SaberTableBlockEntity.class,
                be -> be.depositItem(roseQuartz, Mth.PI, 0));
        scene.idle(30);

        ItemStack amethystDust = new ItemStack(CreateSabersModItems.item("amethyst_dust").get());

        scene.overlay().showText(50)
                .text("Place the objects that will serve for the craft")
                .pointAt(tableTop)
                .placeNearTarget();
        scene.idle(50);

        scene.overlay().showControls(tableTop, Pointing.DOWN, 20)
                .withItem(amethystDust);
        scene.idle(20);

        ItemStack expNugget = new ItemStack(AllItems.EXP_NUGGET.get());
        // Later entries use copy() so that each deposit receives its own ItemStack instance rather
        // than a stack that was already handed to the table. The order alternates dust, nugget,
        // dust, nugget, dust.
        ItemStack[] orbitItems = {
                amethystDust, expNugget, amethystDust.copy(), expNugget.copy(), amethystDust.copy()
        };

        // Each deposit is a separate instruction followed by 15 ticks, so the five items arrive
        // one by one over 75 ticks.
        for (ItemStack orbitItem : orbitItems) {
            scene.world().modifyBlockEntity(tablePos, SaberTableBlockEntity.class,
                    be -> be.depositOrbitItem(orbitItem));
            scene.idle(15);
        }
        scene.idle(30);

        scene.overlay().showText(70)
                .text("Once the craft is recognized, the items will approach until fusing")
                .independent();
        scene.idle(70);
        // Extra idle after the 70-tick text keeps the scene running for 50 more ticks before it
        // ends.
        scene.idle(50);
    }

}
