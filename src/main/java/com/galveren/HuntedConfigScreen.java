/*
 * Client screen that lists every animal-category entity type plus any type already named in the
 * config. The user can flip each one between Aggressive and Normal and toggle the master switch.
 * Edits go into local copies of the switch and both id sets. Only closeAndSave writes them to
 * HuntedConfig, sorts the lists and saves the file, and both the Apply button and m_7379_ reach
 * it. AnimalList rebuilds its rows from animalOptions on each filter change, and each AnimalEntry
 * reads and changes the screen's sets through isAggressive and setAggressive.
 */
package com.galveren;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.ForgeRegistries;

public final class HuntedConfigScreen extends Screen {
    private static final int GREEN = 0x55FF55;
    private static final int RED = 0xFF5555;

    private final Screen parent;
    private final List<AnimalOption> animalOptions;
    /**
     * Working copies of the config lists; setAggressive keeps every id in at most one of the two
     * sets.
     */
    private final Set<String> aggressiveIds;
    private final Set<String> passiveIds;

    private boolean enabled;
    private AnimalList animalList;
    private EditBox searchBox;
    private Button enabledButton;

    public HuntedConfigScreen(Screen parent) {
        super(Component.m_237113_("Hunted Animal Settings"));
        this.parent = parent;
        this.enabled = HuntedConfig.ENABLED.get();
        this.aggressiveIds = new HashSet<>(HuntedConfig.AGGRESSIVE_ANIMALS.get());
        this.passiveIds = new HashSet<>(HuntedConfig.PASSIVE_ANIMALS.get());
        // Entity types are scanned once per screen instance, so list membership reflects the
        // config as it stood when the screen opened.
        this.animalOptions = discoverAnimals();
    }

    @Override
    protected void m_7856_() {
        // Rows fill from y 62 down to 55 pixels above the bottom, leaving room for the buttons
        // placed at height minus 43.
        int listTop = 62;
        int listBottom = f_96544_ - 55;
        searchBox = m_142416_(new EditBox(f_96547_, f_96543_ / 2 - 155, 34, 310, 20,
                Component.m_237113_("Search animals")));
        searchBox.m_257771_(Component.m_237113_("Search animal name or entity ID..."));

        // A row height of 28 fits the name at +3, the id at +15 and a 20-pixel button at +3.
        animalList = m_142416_(new AnimalList(f_96541_, f_96543_, f_96544_, listTop, listBottom, 28, this));
        // Every text change refilters the list from the full option set.
        searchBox.m_94151_(animalList::setFilter);

        // Flips only the local copy; nothing reaches the config until closeAndSave.
        enabledButton = m_142416_(Button.m_253074_(enabledLabel(), button -> {
            enabled = !enabled;
            button.m_93666_(enabledLabel());
        }).m_252987_(f_96543_ / 2 - 155, f_96544_ - 43, 150, 20).m_253136_());

        m_142416_(Button.m_253074_(Component.m_237113_("Apply & Done"), button -> closeAndSave())
                .m_252987_(f_96543_ / 2 + 5, f_96544_ - 43, 150, 20).m_253136_());
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Draws the background first, then super draws the widgets, then the title and count text
        // go on top.
        m_280273_(graphics);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        graphics.m_280653_(f_96547_, f_96539_, f_96543_ / 2, 10, 0xFFFFFF);
        graphics.m_280653_(f_96547_, Component.m_237113_(animalOptions.size() + " detected animal types"),
                f_96543_ / 2, 22, 0xA0A0A0);
    }

    @Override
    public void m_7379_() {
        // Closing this way saves exactly as the Apply button does.
        closeAndSave();
    }

    private void closeAndSave() {
        List<String> sortedAggressiveIds = new ArrayList<>(aggressiveIds);
        List<String> sortedPassiveIds = new ArrayList<>(passiveIds);
        // Sorting gives a stable order in the saved file, whatever the hash set order.
        sortedAggressiveIds.sort(String::compareTo);
        sortedPassiveIds.sort(String::compareTo);
        HuntedConfig.ENABLED.set(enabled);
        HuntedConfig.AGGRESSIVE_ANIMALS.set(sortedAggressiveIds);
        HuntedConfig.PASSIVE_ANIMALS.set(sortedPassiveIds);
        // Values are set in memory either way, but the file is written only once the spec is
        // loaded.
        if (HuntedConfig.SPEC.isLoaded()) {
            HuntedConfig.SPEC.save();
        }
        // Returns to the screen that opened this one when a client instance is present.
        if (f_96541_ != null) {
            f_96541_.m_91152_(parent);
        }
    }

    private Component enabledLabel() {
        return Component.m_237113_("Hunted: " + (enabled ? "ON" : "OFF"));
    }

    /**
     * Mirrors part of shouldHuntPlayers: passive beats aggressive, then the default-plus-category
     * rule applies; tags, the baby setting and the master switch are not consulted. With
     * defaultAggressive on, an unlisted cow shows Aggressive, and the same cow in passiveIds shows
     * Normal.
     */
    private boolean isAggressive(AnimalOption option) {
        String id = option.id().toString();
        if (passiveIds.contains(id)) {
            return false;
        }
        if (aggressiveIds.contains(id)) {
            return true;
        }
        return HuntedConfig.DEFAULT_AGGRESSIVE.get()
                && isAnimalCategory(option.type().m_20674_());
    }

    /**
     * Removing the id from both sets before adding keeps one entry per id. Toggling always leaves
     * an explicit entry, so a row never returns to unlisted.
     */
    private void setAggressive(AnimalOption option, boolean aggressive) {
        String id = option.id().toString();
        aggressiveIds.remove(id);
        passiveIds.remove(id);
        if (aggressive) {
            aggressiveIds.add(id);
        } else {
            passiveIds.add(id);
        }
    }

    private static List<AnimalOption> discoverAnimals() {
        Set<String> configuredIds = new HashSet<>();
        configuredIds.addAll(HuntedConfig.AGGRESSIVE_ANIMALS.get());
        configuredIds.addAll(HuntedConfig.PASSIVE_ANIMALS.get());
        // Keeps registry types that have a key and are either in an animal category or named in
        // either config list, so forced non-animal ids appear too; results are sorted by id
        // string.
        return ForgeRegistries.ENTITY_TYPES.getValues().stream()
                .map(type -> new AnimalOption(ForgeRegistries.ENTITY_TYPES.getKey(type), type))
                .filter(option -> option.id() != null)
                .filter(option -> isAnimalCategory(option.type().m_20674_())
                        || configuredIds.contains(option.id().toString()))
                .sorted(Comparator.comparing(option -> option.id().toString()))
                .toList();
    }

    private static boolean isAnimalCategory(MobCategory category) {
        return category == MobCategory.CREATURE
                || category == MobCategory.AMBIENT
                || category == MobCategory.AXOLOTLS
                || category == MobCategory.WATER_CREATURE
                || category == MobCategory.WATER_AMBIENT
                || category == MobCategory.UNDERGROUND_WATER_CREATURE;
    }

    private record AnimalOption(ResourceLocation id, EntityType<?> type) {
        String searchableText() {
            // Lowercases the display name and the id together, so a search matches either one.
            return (type.m_20676_().getString() + " " + id).toLowerCase(Locale.ROOT);
        }
    }

    private static final class AnimalList extends ObjectSelectionList<AnimalEntry> {
        private final HuntedConfigScreen screen;

        AnimalList(Minecraft minecraft, int width, int height, int top, int bottom, int itemHeight,
                HuntedConfigScreen screen) {
            super(minecraft, width, height, top, bottom, itemHeight);
            this.screen = screen;
            m_93488_(false);
            m_93496_(false);
            // An empty filter fills the list with every option.
            setFilter("");
        }

        void setFilter(String filter) {
            String normalized = filter.toLowerCase(Locale.ROOT).trim();
            // Clears the rows before re-adding matches, so successive filters do not accumulate.
            m_93516_();
            screen.animalOptions.stream()
                    .filter(option -> normalized.isEmpty() || option.searchableText().contains(normalized))
                    .forEach(option -> m_7085_(new AnimalEntry(screen, option)));
            m_93410_(0.0D);
        }

        @Override
        public int m_5759_() {
            // Rows are capped at 440 pixels wide.
            return Math.min(440, f_93388_ - 30);
        }
    }

    private static final class AnimalEntry extends ObjectSelectionList.Entry<AnimalEntry> {
        private final HuntedConfigScreen screen;
        private final AnimalOption option;
        private final Button toggleButton;

        AnimalEntry(HuntedConfigScreen screen, AnimalOption option) {
            this.screen = screen;
            this.option = option;
            // The label starts empty and updateButtonLabel fills it below, once the button exists.
            this.toggleButton = Button.m_253074_(Component.m_237119_(), button -> {
                // Stores the opposite of the displayed state as an explicit list entry.
                screen.setAggressive(option, !screen.isAggressive(option));
                updateButtonLabel();
            }).m_253046_(110, 20).m_253136_();
            updateButtonLabel();
        }

        @Override
        public void m_6311_(GuiGraphics graphics, int index, int top, int left, int width, int height,
                int mouseX, int mouseY, boolean hovered, float partialTick) {
            String name = option.type().m_20676_().getString();
            graphics.m_280056_(screen.f_96547_, name, left + 4, top + 3, 0xFFFFFF, false);
            graphics.m_280056_(screen.f_96547_, option.id().toString(), left + 4, top + 15, 0x808080, false);

            // Placed on every render at the row's right edge: a button 110 wide at width minus 114
            // leaves a 4-pixel margin.
            toggleButton.m_252865_(left + width - 114);
            toggleButton.m_253211_(top + 3);
            toggleButton.m_88315_(graphics, mouseX, mouseY, partialTick);
        }

        @Override
        public boolean m_6375_(double mouseX, double mouseY, int button) {
            // Row clicks go only to the toggle button.
            return toggleButton.m_6375_(mouseX, mouseY, button);
        }

        @Override
        public boolean m_6348_(double mouseX, double mouseY, int button) {
            return toggleButton.m_6348_(mouseX, mouseY, button);
        }

        @Override
        public Component m_142172_() {
            return Component.m_237113_(option.type().m_20676_().getString() + ", "
                    + (screen.isAggressive(option) ? "Aggressive" : "Normal"));
        }

        private void updateButtonLabel() {
            boolean aggressive = screen.isAggressive(option);
            toggleButton.m_93666_(Component.m_237113_(aggressive ? "Aggressive" : "Normal"));
            // Green marks Aggressive and red marks Normal.
            toggleButton.setFGColor(aggressive ? GREEN : RED);
        }
    }
}
