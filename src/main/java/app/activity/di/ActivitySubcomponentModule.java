package app.activity.di;

import com.yf.module_basetool.daggerbase.BaseActivityComponent;
import com.yf.module_basetool.daggerbase.BaseFragmentV4Component;

import dagger.Module;

/**
 * 声明基础 Activity 与 Fragment 的 Subcomponent
 */
@Module(subcomponents = {BaseActivityComponent.class, BaseFragmentV4Component.class})
public abstract class ActivitySubcomponentModule {

}
