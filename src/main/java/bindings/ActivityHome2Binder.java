/*
 * Keeps the guide SwitchMaterial next to LayoutBinding's root, so code typed to this abstract
 * class can reach the switch without the concrete binding.
 */
package bindings;

import android.view.View;

import binding.LayoutBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

/** Binding type of layout activity_home2 as Home_Activity sees it. */
public abstract class ActivityHome2Binder extends LayoutBinding {
    public final SwitchMaterial guideSwitch;

    protected ActivityHome2Binder(Object bindingComponent, View root, SwitchMaterial guideSwitch) {
        super(root);
        this.guideSwitch = guideSwitch;
    }
}
