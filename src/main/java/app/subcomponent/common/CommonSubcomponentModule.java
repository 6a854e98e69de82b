package app.subcomponent.common;

import com.yf.module_basetool.daggerbase.BaseActivityComponent;
import com.yf.module_basetool.daggerbase.BaseFragmentV4Component;

import dagger.Module;

/**
 * 使用 {@link Module#subcomponents()} 声明子 Component
 */
@Module(subcomponents = {
                BaseActivityComponent.class,
                BaseFragmentV4Component.class
        }
        )
public abstract class CommonSubcomponentModule {
}
