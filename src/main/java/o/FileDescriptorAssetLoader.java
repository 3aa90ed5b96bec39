/*
 * Loads an asset as a ParcelFileDescriptor for the base loader and closes it afterwards; loadData
 * and closeData delegate to protected methods that subclasses may override.
 */
package o;

import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

/**
 * Loads an asset as a {@link ParcelFileDescriptor} using
 * {@link android.content.res.AssetManager#openFd(String)}.
 */
public class FileDescriptorAssetLoader extends AssetLoader {

  @Override
  protected Object loadData(AssetManager assetManager, String assetPath) throws IOException {
    return openFileDescriptor(assetManager, assetPath);
  }

  @Override
  protected  void closeData(Object data) throws IOException {
    // The cast assumes data came from loadData; any other type throws ClassCastException.
    closeDescriptor((ParcelFileDescriptor) data);
  }

  public FileDescriptorAssetLoader(AssetManager assetManager, String assetPath) {
    super(assetManager, assetPath);
  }

  protected ParcelFileDescriptor openFileDescriptor(AssetManager assetManager, String assetPath) throws IOException {
    // openFd throws IOException if the asset cannot be opened as a descriptor.
    return assetManager.openFd(assetPath).getParcelFileDescriptor();
  }

  protected void closeDescriptor(ParcelFileDescriptor fileDescriptor) throws IOException {
    fileDescriptor.close();
  }

  @Override
  public Class<ParcelFileDescriptor> getDataClass() {
    return ParcelFileDescriptor.class;
  }
}
