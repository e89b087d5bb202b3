/*
 * Loads Hunted into a temporary game directory for each test and checks it from the host's side.
 * The tests cover which distribution gets the config screen, which spawned mobs get the hunt goal,
 * and how the rules choose hunters. They also check how the goal picks, follows and hits players,
 * what the config file holds, and how the settings screen draws, filters and saves. Entity types
 * sit in one static registry that every test shares. The level, the husk type, the window and the
 * draw log are new for each test instance.
 */
package com.galveren;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ConfigScreenHandler.ConfigScreenFactory;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;

/** Runs the mod as the host joins it. */
class HuntedTest {
    /**
     * Static initializers run in text order, so these fields and the block below put cow, zombie,
     * pig, cod and creeper in the shared registry before any test runs. The screen tests still
     * expect zombie to appear only when it is configured.
     */
    private static final EntityType<?> COW = register("Cow", MobCategory.CREATURE);
    private static final EntityType<?> ZOMBIE = register("Zombie", MobCategory.MONSTER);

    static {
        register("Pig", MobCategory.CREATURE);
        register("Cod", MobCategory.WATER_AMBIENT);
        register("Creeper", MobCategory.MONSTER);
    }

    /**
     * JUnit gives each test an empty directory, so a load finds no config file unless the test
     * writes one first.
     */
    @TempDir
    Path gameDir;
    /**
     * With false, this counts as the server level in these tests; the client-level case builds one
     * with true.
     */
    private final Level level = new Level(false);
    private final EntityType<Mob> huskType = new EntityType<>(MobCategory.MONSTER, "Husk", 0.6F);
    private final Minecraft minecraft = new Minecraft(427, 240);
    private final Screen parent = new Screen(Component.m_237113_("Mods")) { };
    private final List<String> drawn = new ArrayList<>();

    private static EntityType<?> register(String name, MobCategory category) {
        EntityType<?> type = new EntityType<>(category, name, 0.9F);
        ForgeRegistries.ENTITY_TYPES.register(name.toLowerCase(), type);
        return type;
    }

    private ModLoadingContext load(Dist dist) throws Exception {
        FMLEnvironment.dist = dist;
        return ModLoadingContext.load(Hunted.class, gameDir);
    }

    private Path file() {
        return gameDir.resolve("config/hunted-common.toml");
    }

    private Map<String, Object> written() {
        // Parses the file on disk rather than asking HuntedConfig, so the assertions see what was
        // saved in the [animals] table.
        return new TomlParser().parse(file(), FileNotFoundAction.THROW_ERROR).<Config>get("animals").valueMap();
    }

    private Mob spawn(EntityType<?> type) {
        Mob mob = new Mob(type, level);
        level.addEntity(mob);
        return mob;
    }

    private static List<Integer> goalPriorities(Mob mob) {
        // The tests expect either no goal or a single one at priority -100.
        return List.copyOf(mob.f_21345_.goals.values());
    }

    private static boolean hunts(Mob mob) {
        return HuntedAnimalHandler.shouldHuntPlayers(mob);
    }

    private Player player(double x) {
        Player player = new Player(level);
        player.x = x;
        level.addEntity(player);
        return player;
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
        }
    }

    private static TagKey<EntityType<?>> tag(String path) {
        // TagKey and ResourceLocation are records, so this key equals any other built with the
        // same mod id and path. That is why adding it to huskType.tags is seen by m_204039_.
        return TagKey.m_203882_(Registries.f_256939_, new ResourceLocation(Hunted.MOD_ID, path));
    }

    private void loadClient() throws Exception {
        load(Dist.CLIENT);
        // The creeper is a monster, and the screen tests expect this passive entry to make it
        // listed, as Normal.
        HuntedConfig.PASSIVE_ANIMALS.set(List.of("minecraft:creeper"));
    }

    private Screen openScreen() {
        minecraft.m_91152_(ModLoadingContext.get().extension(ConfigScreenFactory.class).screenFunction().apply(minecraft, parent));
        return minecraft.screen;
    }

    private List<String> drawn(String pattern) {
        drawn.clear();
        minecraft.screen.m_88315_(new GuiGraphics(drawn::add), 0, 0, 0.0F);
        // The pattern is a regular expression wrapped as .*(pattern).*, so an empty one keeps
        // every line and "a|b" keeps lines holding either.
        return drawn.stream().filter(line -> line.matches(".*(" + pattern + ").*")).toList();
    }

    @Test
    void loadingRegistersConfigHandlerAndTheScreenOnTheClientOnly() throws Exception {
        // A client load must register the spec as COMMON and a screen factory, and a cow in the
        // server level gets one goal. A later dedicated-server load registers no factory.
        ModLoadingContext context = load(Dist.CLIENT);
        assertSame(HuntedConfig.SPEC, context.configs.get(ModConfig.Type.COMMON));
        assertInstanceOf(HuntedConfigScreen.class,
                context.extension(ConfigScreenFactory.class).screenFunction().apply(minecraft, parent));
        Mob cow = spawn(COW);
        assertEquals(List.of(-100), goalPriorities(cow));
        assertNull(load(Dist.DEDICATED_SERVER).extension(ConfigScreenFactory.class));
    }

    @Test
    void onlyAnimalsAndForcedTypesGetOneGoalOnServerLevels() throws Exception {
        load(Dist.DEDICATED_SERVER);
        // A zombie is an unlisted monster, so it gets no goal, and a cow in a client level gets
        // none either.
        assertEquals(List.of(), goalPriorities(spawn(ZOMBIE)));
        Mob clientCow = new Mob(COW, new Level(true));
        clientCow.m_9236_().addEntity(clientCow);
        assertEquals(List.of(), goalPriorities(clientCow));
        HuntedConfig.AGGRESSIVE_ANIMALS.set(List.of("minecraft:zombie"));
        Mob listed = spawn(ZOMBIE);
        // Adding the same mob a second time still leaves a single goal.
        level.addEntity(listed);
        assertEquals(List.of(-100), goalPriorities(listed));
        huskType.tags.add(tag("aggressive_animals"));
        assertEquals(List.of(-100), goalPriorities(spawn(huskType)));
    }

    @Test
    void rulesDecideWhoHunts() throws Exception {
        load(Dist.DEDICATED_SERVER);
        AgeableMob cow = new AgeableMob(COW, level);
        Mob husk = new Mob(huskType, level);
        // In order: a cow hunts by default and a plain husk does not, the aggressive tag makes the
        // husk hunt, and adding the peaceful tag stops it, so peaceful wins.
        assertTrue(hunts(cow));
        assertFalse(hunts(husk));
        huskType.tags.add(tag("aggressive_animals"));
        assertTrue(hunts(husk));
        huskType.tags.add(tag("peaceful_animals"));
        assertFalse(hunts(husk));

        // With defaultAggressive off the cow needs the aggressive list. A listed baby hunts until
        // attackBabies is off, the passive list beats the aggressive list, and enabled off stops
        // everything.
        HuntedConfig.DEFAULT_AGGRESSIVE.set(false);
        assertFalse(hunts(cow));
        HuntedConfig.AGGRESSIVE_ANIMALS.set(List.of("minecraft:cow"));
        cow.baby = true;
        assertTrue(hunts(cow));
        HuntedConfig.ATTACK_BABIES.set(false);
        assertFalse(hunts(cow));
        cow.baby = false;
        HuntedConfig.PASSIVE_ANIMALS.set(List.of("minecraft:cow"));
        assertFalse(hunts(cow));
        HuntedConfig.PASSIVE_ANIMALS.set(List.of());
        HuntedConfig.ENABLED.set(false);
        assertFalse(hunts(cow));
    }

    @Test
    void huntsTheNearestValidPlayerWithTheConfigValuesWithinReachAndSight() throws Exception {
        load(Dist.DEDICATED_SERVER);
        HuntedConfig.MOVEMENT_SPEED.set(2.0D);
        HuntedConfig.ATTACK_DAMAGE.set(3.0D);
        HuntedConfig.ATTACK_INTERVAL.set(5);
        // Creative at 1, spectator at 1.5, dead at 1.8 and far at 20 must all be passed over for
        // the valid player at 2.5.
        player(1.0D).creative = true;
        player(1.5D).spectator = true;
        player(1.8D).health = 0.0F;
        player(20.0D);
        Player player = player(2.5D);
        Mob cow = spawn(COW);
        tick(1);
        assertSame(player, cow.m_5448_());
        assertSame(player, cow.m_21563_().lookingAt);
        assertSame(player, cow.m_21573_().target);
        assertEquals(2.0D, cow.m_21573_().speed);
        player.x = 2.4D;
        // The player is close, but blocked sight must prevent a hit, so health stays 20.
        cow.m_21574_().blocked = true;
        tick(1);
        assertEquals(20.0F, player.health);

        cow.m_21574_().blocked = false;
        // With sight back, five ticks give one hit of attackDamage 3, taking 20 to 17, and five
        // more take it to 14.
        tick(5);
        assertEquals(17.0F, player.health);
        assertEquals(InteractionHand.MAIN_HAND, cow.swung);
        assertEquals(new DamageSource("mob", cow), player.lastDamage);
        tick(5);
        assertEquals(14.0F, player.health);
        assertEquals(2, cow.m_21573_().paths);
    }

    @Test
    void huntStopsWhenTheRulesOrThePlayerChange() throws Exception {
        load(Dist.DEDICATED_SERVER);
        // 33 lies beyond the default followRange of 32, so no target is taken.
        Player player = player(33.0D);
        Mob cow = spawn(COW);
        tick(1);
        assertNull(cow.m_5448_());
        player.x = 2.0D;
        tick(1);
        player.creative = true;
        tick(1);
        assertNull(cow.m_5448_());
        // Turning creative drops the target and stops the navigation; moving out to 40 later drops
        // it too.
        assertTrue(cow.m_21573_().stopped);
        player.creative = false;
        tick(1);
        player.x = 40.0D;
        tick(1);
        assertNull(cow.m_5448_());

        player.x = 2.0D;
        tick(1);
        HuntedConfig.ENABLED.set(false);
        tick(1);
        assertNull(cow.m_5448_());
        HuntedConfig.ENABLED.set(true);
        tick(1);
        Mob zombie = new Mob(ZOMBIE, level);
        cow.m_6710_(zombie);
        player.spectator = true;
        tick(1);
        // The test expects a target set from outside to remain when the player turns spectator.
        assertSame(zombie, cow.m_5448_());
    }

    @Test
    void firstLoadWritesTheDefaults() throws Exception {
        load(Dist.DEDICATED_SERVER);
        assertEquals(Map.of("enabled", true, "defaultAggressive", true, "aggressiveAnimals", List.of(),
                "passiveAnimals", List.of(), "followRange", 32.0D, "movementSpeed", 1.25D, "attackDamage", 4.0D,
                "attackInterval", 20, "attackBabies", true), written());
    }

    @Test
    void editedConfigFileIsReadAndBadValuesAreCorrected() throws Exception {
        Files.createDirectories(file().getParent());
        Files.writeString(file(), "[animals]\nfollowRange = 64\nattackInterval = 0\n"
                + "aggressiveAnimals = [\"minecraft:zombie\"]\npassiveAnimals = [\"minecraft:cat\", \"Not An Id!\"]\n");
        load(Dist.DEDICATED_SERVER);
        // 64 is read as 64.0. The 0 interval falls back to 20 and is written back. The passive
        // list is reset as a whole, so the valid minecraft:cat is dropped too, and the listed
        // zombie still gets a goal.
        assertEquals(64.0D, HuntedConfig.FOLLOW_RANGE.get());
        assertEquals(20, HuntedConfig.ATTACK_INTERVAL.get());
        assertEquals(List.of(), HuntedConfig.PASSIVE_ANIMALS.get());
        assertEquals(20, written().get("attackInterval"));
        assertEquals(List.of(-100), goalPriorities(spawn(ZOMBIE)));
    }

    @Test
    void screenDrawsTheAnimalTypesInIdOrder() throws Exception {
        loadClient();
        openScreen();
        // Rows are sorted by id and spaced 28 pixels apart from y 65. Each row has the name, the
        // grey id 12 below, and the status centred at x 353, green Aggressive or red Normal for
        // the passive creeper.
        assertEquals(List.of(
                "62,40 #707070 Search animal name or entity ID...",
                "19,65 #FFFFFF Cod", "19,77 #808080 minecraft:cod", "353,71 #55FF55 centred Aggressive",
                "19,93 #FFFFFF Cow", "19,105 #808080 minecraft:cow", "353,99 #55FF55 centred Aggressive",
                "19,121 #FFFFFF Creeper", "19,133 #808080 minecraft:creeper", "353,127 #FF5555 centred Normal",
                "19,149 #FFFFFF Pig", "19,161 #808080 minecraft:pig", "353,155 #55FF55 centred Aggressive",
                "133,203 #FFFFFF centred Hunted: ON", "293,203 #FFFFFF centred Apply & Done",
                "213,10 #FFFFFF centred Hunted Animal Settings", "213,22 #A0A0A0 centred 4 detected animal types"),
                drawn(""));
    }

    @Test
    void screenSearchMatchesNameOrIdAndListsConfiguredTypes() throws Exception {
        loadClient();
        HuntedConfig.AGGRESSIVE_ANIMALS.set(List.of("minecraft:zombie"));
        openScreen().type("zom");
        // The configured zombie is listed although it is a monster, and "COW " means case and
        // trailing spaces are expected to be ignored.
        assertEquals(List.of("19,65 #FFFFFF Zombie", "353,71 #55FF55 centred Aggressive"), drawn("Zombie|353,"));
        openScreen().type("COW ");
        assertEquals(List.of("19,77 #808080 minecraft:cow"), drawn("minecraft:"));
    }

    @Test
    void screenTogglesThenApplyAndDoneOrEscapeSaveAndReturn() throws Exception {
        loadClient();
        Screen screen = openScreen();
        drawn("");
        // y 95 toggles the cow row, two clicks at y 151 take the pig row there and back, and (60,
        // 200) switches Hunted off.
        screen.click(300, 95);
        screen.click(300, 151);
        screen.click(300, 151);
        screen.click(60, 200);
        assertEquals(List.of("353,71 #55FF55 centred Aggressive", "353,99 #FF5555 centred Normal",
                "353,127 #FF5555 centred Normal", "353,155 #55FF55 centred Aggressive"), drawn("353,"));
        assertEquals(List.of("133,203 #FFFFFF centred Hunted: OFF"), drawn("Hunted: "));
        screen.click(220, 200);
        assertFalse(HuntedConfig.ENABLED.get());
        // After its double toggle the pig is saved as an explicit aggressive entry, while the
        // untouched cod goes in no list.
        assertEquals(List.of("minecraft:pig"), HuntedConfig.AGGRESSIVE_ANIMALS.get());
        assertEquals(List.of("minecraft:cow", "minecraft:creeper"), written().get("passiveAnimals"));
        assertSame(parent, minecraft.screen);

        openScreen().click(60, 200);
        // The saved OFF is switched back to ON before Escape, and the file then says true, so
        // Escape also saves and returns to the parent.
        minecraft.screen.m_7379_();
        assertEquals(true, written().get("enabled"));
        assertSame(parent, minecraft.screen);
    }
}
