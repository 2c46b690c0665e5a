// Stand-in for the Huawei tasks API (com.huawei.hmf.tasks) of the Wear Engine and AppGallery
// Connect SDKs: no public registry serves them.
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception exception);
}
