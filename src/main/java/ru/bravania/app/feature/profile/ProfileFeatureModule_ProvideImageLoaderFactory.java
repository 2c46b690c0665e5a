/*
 * Exposes ProfileFeatureModule.provideImageLoader as a Dagger factory. Each get call runs the
 * module method on the stored module, and checkNotNullFromProvides throws a NullPointerException
 * if it returns null, so null never reaches an injection site.
 */
package ru.bravania.app.feature.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.bravania.app.feature.profile.account.ImageLoader;

public final class ProfileFeatureModule_ProvideImageLoaderFactory implements Factory<ImageLoader> {
  private final ProfileFeatureModule module;

  private ProfileFeatureModule_ProvideImageLoaderFactory(ProfileFeatureModule module) {
    this.module = module;
  }

  @Override
  public ImageLoader get() {
    return provideImageLoader(module);
  }

  public static ProfileFeatureModule_ProvideImageLoaderFactory create(ProfileFeatureModule module) {
    return new ProfileFeatureModule_ProvideImageLoaderFactory(module);
  }

  public static ImageLoader provideImageLoader(ProfileFeatureModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideImageLoader());
  }
}
