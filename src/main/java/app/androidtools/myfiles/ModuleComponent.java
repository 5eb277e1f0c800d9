/*
 * Dependency-injection component whose providers are all built once in the constructor. The
 * settings are wrapped in an instance provider that feeds RepositoryFactory. That factory and a
 * provider of this component together build the feature component, wrapped in
 * CachingProviders.cached, which getComponent reads. createBuilder starts a subcomponent builder
 * from the parent module and this instance.
 */
package app.androidtools.myfiles;

import android.content.Context;

public final class ModuleComponent implements ComponentProvider {
  public final ModuleComponent selfReference;
  public final Callback settings;
  public final ParentComponent module;
  public final Context context;
  public final InstanceProvider selfProvider;
  public final InstanceProvider settingsProvider;
  public final InstanceProvider repositoryFactory;
  public final InstanceProvider lazyComponent;

  public ModuleComponent(
      ParentComponent module,
      Context context,
      Callback settings,
      ApiModule apiModule) {
    this.selfReference = this;
    this.module = module;
    this.context = context;
    this.settings = settings;
    this.selfProvider = InstanceFactories.of(this);
    this.settingsProvider = InstanceFactories.of(settings);
    this.repositoryFactory = new RepositoryFactory(settingsProvider);
    this.lazyComponent = CachingProviders.cached(new FeatureComponentProvider(selfProvider, repositoryFactory));
  }

  public static Context getContext(ModuleComponent instance) {
    return instance.context;
  }

  /**
   * Calls the static RepositoryFactory.create on the settings directly instead of going through
   * the repositoryFactory provider.
   */
  public static Repository getRepository(ModuleComponent instance) {
    return RepositoryFactory.create(instance.settings);
  }

  @Override
  public final ComponentBuilder createBuilder() {
    return new SubcomponentBuilder(module, selfReference, null);
  }

  @Override
  public final FeatureComponent getComponent() {
    return (FeatureComponent) lazyComponent.get();
  }
}
