// Stand-in for Minecraft's DataProvider.
package net.minecraft.data;

public interface DataProvider {
    void run();

    String m_6055_();

    interface Factory<T extends DataProvider> {
        T create(PackOutput output);
    }
}
