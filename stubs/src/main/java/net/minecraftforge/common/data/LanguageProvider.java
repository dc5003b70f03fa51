// Stand-in for Forge's LanguageProvider: writes assets/<modid>/lang/<locale>.json.
package net.minecraftforge.common.data;

import com.google.gson.JsonObject;

import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;

public abstract class LanguageProvider implements DataProvider {
    private final PackOutput output;
    private final String modid;
    private final String locale;
    private final JsonObject data = new JsonObject();

    public LanguageProvider(PackOutput output, String modid, String locale) {
        this.output = output;
        this.modid = modid;
        this.locale = locale;
    }

    protected abstract void addTranslations();

    public void add(String key, String value) {
        if (data.has(key)) throw new IllegalStateException("Duplicate translation key " + key);
        data.addProperty(key, value);
    }

    /**
     * Takes no output cache and returns nothing; Forge's run takes a CachedOutput and returns a
     * future.
     */
    @Override
    public void run() {
        addTranslations();
        output.write("assets/" + modid + "/lang/" + locale + ".json", data);
    }

    @Override
    public String m_6055_() { return "Languages: " + locale; }
}
