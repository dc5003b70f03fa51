// Stand-in for Create's deployer fake player.
package com.simibubi.create.content.kinetics.deployer;

import net.minecraft.world.entity.player.Player;

public class DeployerFakePlayer extends Player {
}
