/*
 * Records each scan discovery once per player as a boolean flag in persistent data. For a known
 * key it also writes the finding text to ScanLogManager's player log and global log, and grants
 * the matching advancement. Miner hints are stored as their own flags, and once four of five fixed
 * hint keys are set they trigger the "miners" discovery through the same path. Keys are
 * lower-cased with Locale.ROOT, so "Star_Ore" and "star_ore" share one flag.
 */
package net.mcreator.outermines.world;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

public final class ScanDiscoveryManager {
    private static final String TAG_PREFIX = "OuterMinesDiscovery_";
    private static final String MINER_CLUE_PREFIX = "OuterMinesMinerClue_";
    /**
     * Any four of the five keys counted in countMinerClues are enough, so all five need not be
     * found.
     */
    private static final int MINER_CLUES_REQUIRED = 4;

    /**
     * Both maps use the same keys. A key missing from them still sets its flag but logs nothing
     * and grants nothing.
     */
    private static final Map<String, String> FINDINGS = new HashMap<>();
    private static final Map<String, String> ADVANCEMENTS = new HashMap<>();

    static {
        FINDINGS.put("portal", "🌀 Wurmloch / Portal (verschlüsselt): Instabile Raumkrümmung, Zielstruktur verschlüsselt.");
        FINDINGS.put("tempel", "🏛️ Tempel: Unbekannter Baustoff, zentraler Datenblock, Koordinatenmuster verschlüsselt.");
        FINDINGS.put("navigation_block", "🧭 Navigationsblock: Hohe Informationsdichte, externe Schnittstellen, Zugriff verschlüsselt.");
        FINDINGS.put("satellite", "🛰️ Satellit: Künstliches Orbitobjekt mit bergbauartiger Symbolsignatur.");
        FINDINGS.put("star_ore", "⭐ Star Ore: Anomales Erz, Wechselwirkung mit biologischem Material festgestellt.");
        FINDINGS.put("blackhole", "⚫ Schwarzes Loch: Kompakte Gravitationsanomalie, periodische Wellen, instabil.");
        FINDINGS.put("shipwreck", "🚀 Schiffswrack: Fragmentierte High-Tech-Struktur, Herkunft unklar.");
        FINDINGS.put("miners", "⛏️ Miners (indirekt): Spuren intelligenter, rohstofffokussierter Zivilisation erkannt.");
        FINDINGS.put("stardragonfish", "🐲 Stardragonfish: Extreme Energieanomalie, aggressiv/territorial, kritisch.");

        ADVANCEMENTS.put("portal", "outer_mines:scan_portal");
        ADVANCEMENTS.put("tempel", "outer_mines:scan_tempel");
        ADVANCEMENTS.put("navigation_block", "outer_mines:scan_navigation_block");
        ADVANCEMENTS.put("satellite", "outer_mines:scan_satellite");
        ADVANCEMENTS.put("star_ore", "outer_mines:scan_star_ore");
        ADVANCEMENTS.put("blackhole", "outer_mines:scan_blackhole");
        ADVANCEMENTS.put("shipwreck", "outer_mines:scan_shipwreck");
        ADVANCEMENTS.put("miners", "outer_mines:scan_miners");
        ADVANCEMENTS.put("stardragonfish", "outer_mines:scan_stardragonfish");
    }

    private ScanDiscoveryManager() {
    }

    /**
     * The flag is set before anything is logged, so a second call with the same key, in any letter
     * case, returns at once. Spaces are not replaced here, unlike in addMinerHint.
     */
    public static void discover(ServerPlayer player, String key) {
        String k = key.toLowerCase(Locale.ROOT);
        String tag = TAG_PREFIX + k;
        if (player.getPersistentData().m_128471_(tag)) {
            return;
        }

        player.getPersistentData().m_128379_(tag, true);

        String finding = FINDINGS.get(k);
        if (finding != null) {
            ScanLogManager.addFinding(player, finding);
            ScanLogManager.appendGlobal(player, "[FINDING] " + finding);
        }

        awardAdvancement(player, ADVANCEMENTS.get(k));
    }

    /**
     * Uses the same grant path, so nothing happens if the advancement is missing or already
     * complete.
     */
    public static void unlockRoot(ServerPlayer player) {
        awardAdvancement(player, "outer_mines:scan_root");
    }

    /**
     * "Star Ore" becomes the flag key "star_ore". The trace line, for example "[MINER-TRACE]
     * star_ore (1/4)", is logged on every call, even for a hint already stored. Hint keys outside
     * the counted five are stored but never counted.
     */
    public static void addMinerHint(ServerPlayer player, String source) {
        if (source == null || source.isBlank()) {
            return;
        }

        String key = source.toLowerCase(Locale.ROOT).replace(' ', '_');
        player.getPersistentData().m_128379_(MINER_CLUE_PREFIX + key, true);
        int clues = countMinerClues(player);
        ScanLogManager.appendGlobal(player, "[MINER-TRACE] " + key + " (" + clues + "/" + MINER_CLUES_REQUIRED + ")");

        // Later hints call discover again after the threshold, but the stored "miners" flag makes
        // those calls return at once.
        if (clues >= MINER_CLUES_REQUIRED) {
            discover(player, "miners");
        }
    }

    /**
     * Counts only these five fixed keys, so the result is between 0 and 5.
     */
    private static int countMinerClues(ServerPlayer player) {
        int n = 0;
        if (player.getPersistentData().m_128471_(MINER_CLUE_PREFIX + "satellite")) n++;
        if (player.getPersistentData().m_128471_(MINER_CLUE_PREFIX + "shipwreck")) n++;
        if (player.getPersistentData().m_128471_(MINER_CLUE_PREFIX + "star_ore")) n++;
        if (player.getPersistentData().m_128471_(MINER_CLUE_PREFIX + "robot")) n++;
        if (player.getPersistentData().m_128471_(MINER_CLUE_PREFIX + "navigation_block")) n++;
        return n;
    }

    /**
     * Grants nothing for a null id, an advancement the server does not know, or progress that
     * already reports done. Otherwise it awards each criterion that the progress lists.
     */
    private static void awardAdvancement(ServerPlayer player, String advancementId) {
        if (advancementId == null) {
            return;
        }

        Advancement adv = player.f_8924_.m_129889_().m_136041_(ResourceLocation.parse(advancementId));
        if (adv == null) {
            return;
        }

        AdvancementProgress progress = player.m_8960_().m_135996_(adv);
        if (progress.m_8193_()) {
            return;
        }

        for (String criterion : progress.m_8219_()) {
            player.m_8960_().m_135988_(adv, criterion);
        }
    }
}
