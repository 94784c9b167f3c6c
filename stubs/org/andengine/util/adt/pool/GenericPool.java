// Stand-in for AndEngine's GenericPool: the allocate/obtain/recycle hooks a pool overrides (nothing obtains from it here).
package org.andengine.util.adt.pool;

public abstract class GenericPool<T> {
    protected abstract T onAllocatePoolItem();

    protected void onHandleObtainItem(T pItem) {
    }

    protected void onHandleRecycleItem(T pItem) {
    }
}
