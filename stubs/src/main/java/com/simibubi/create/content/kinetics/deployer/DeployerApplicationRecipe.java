// Stand-in for Create's deploying recipe.
package com.simibubi.create.content.kinetics.deployer;

import com.simibubi.create.AllRecipeTypes;
import com.simibubi.create.content.processing.recipe.ProcessingRecipeParams;

public class DeployerApplicationRecipe extends ItemApplicationRecipe {
    public DeployerApplicationRecipe(ProcessingRecipeParams params) {
        super(AllRecipeTypes.DEPLOYING, params);
    }
}
