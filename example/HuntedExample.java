/*
 * Drives Hunted the way the host would: it loads the mod as a client into a temporary game
 * directory and ticks a level where a cow stands two blocks from a player, printing each hit. It
 * then opens the mod's config screen over a "Mods" parent, filters it to cows, toggles the first
 * row and the Hunted switch, and presses Apply & Done. Last it prints whether the parent screen is
 * back and the saved TOML.
 */
import java.nio.file.Files;
import java.nio.file.Path;

import com.galveren.Hunted;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ConfigScreenHandler.ConfigScreenFactory;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;

/** Does the host's part: loads Hunted, runs a hunt, then uses its config screen. */
public final class HuntedExample {
    public static void main(String[] args) throws Exception {
        // Set before loading, because the config screen factory is registered only under the
        // client distribution.
        FMLEnvironment.dist = Dist.CLIENT;
        Path gameDir = Files.createTempDirectory("hunted");
        ModLoadingContext mod = ModLoadingContext.load(Hunted.class, gameDir);
        EntityType<Mob> cowType = new EntityType<>(MobCategory.CREATURE, "Cow", 0.9F);
        ForgeRegistries.ENTITY_TYPES.register("minecraft:cow", cowType);
        Level level = new Level(false);
        Mob cow = new Mob(cowType, level);
        Mob zombie = new Mob(new EntityType<>(MobCategory.MONSTER, "Zombie", 0.6F), level);
        Player player = new Player(level);
        // Entities start at the origin, so the player is two blocks from both mobs.
        player.x = 2;
        level.addEntity(cow);
        level.addEntity(zombie);
        level.addEntity(player);
        for (int tick = 1; tick <= 60; tick++) {
            level.tick();
            if (player.lastDamage != null) {
                System.out.println("tick " + tick + ": the cow hits the player, health " + player.health);
                // Cleared so that each later hit, which sets lastDamage again, prints once.
                player.lastDamage = null;
            }
        }
        System.out.println("cow targets the player: " + (cow.m_5448_() == player) + ", zombie: " + zombie.m_5448_());

        Minecraft minecraft = new Minecraft(427, 240);
        Screen mods = new Screen(Component.m_237113_("Mods")) { };
        // m_91152_ also calls init on the new screen at 427 by 240 before it is drawn or clicked.
        minecraft.m_91152_(mod.extension(ConfigScreenFactory.class).screenFunction().apply(minecraft, mods));
        Screen screen = minecraft.screen;
        screen.m_88315_(new GuiGraphics(System.out::println), 0, 0, 0);
        screen.type("cow");
        screen.m_88315_(new GuiGraphics(System.out::println), 0, 0, 0);
        // These points follow the layout the tests expect: the first list row near y 65, the
        // Hunted switch centred at x 133 and Apply & Done at x 293, both at y 203.
        screen.click(300, 70);
        screen.click(60, 200);
        screen.click(220, 200);
        System.out.println("-- back to the Mods list: " + (minecraft.screen == mods));
        System.out.println(Files.readString(gameDir.resolve("config/hunted-common.toml")));
    }
}
