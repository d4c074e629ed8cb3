/*
 * Declares one callback that receives a result host and two result data objects, all non-null. Its
 * use is limited to library scopes and subclasses.
 */
package callback;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import result.ResultHost;

import data.ResultData;

public interface ResultCallback {


  @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
  void onResult(@NonNull ResultHost resultHost, @NonNull ResultData detailData, @NonNull ResultData otherData);
}
