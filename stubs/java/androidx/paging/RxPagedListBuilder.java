// Stand-in for RxPagedListBuilder of androidx.paging:paging-rxjava2, which no registry here serves;
// it runs on the real paging-runtime 2.1.2 (PagedList, DataSource) of the class path.
package androidx.paging;

import androidx.arch.core.executor.ArchTaskExecutor;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executor;

/**
 * Builds an Observable of PagedLists from a DataSource.Factory: the first list on subscription,
 * and a new one from a fresh DataSource each time the current one is invalidated (for Room, when
 * its table changes), starting near where the last list was. Lists load on the IO executor and
 * are delivered on the main thread.
 */
public final class RxPagedListBuilder<Key, Value> {
  private final DataSource.Factory<Key, Value> dataSourceFactory;
  private final PagedList.Config config;
  private PagedList.BoundaryCallback<Value> boundaryCallback;

  public RxPagedListBuilder(DataSource.Factory<Key, Value> dataSourceFactory, PagedList.Config config) {
    this.dataSourceFactory = dataSourceFactory;
    this.config = config;
  }

  public RxPagedListBuilder<Key, Value> setBoundaryCallback(PagedList.BoundaryCallback<Value> boundaryCallback) {
    this.boundaryCallback = boundaryCallback;
    return this;
  }

  public Observable<PagedList<Value>> buildObservable() {
    Executor notifyExecutor = ArchTaskExecutor.getMainThreadExecutor();
    Executor fetchExecutor = ArchTaskExecutor.getIOThreadExecutor();
    return Observable.create(new PagingSource<>(dataSourceFactory, config, boundaryCallback, notifyExecutor, fetchExecutor))
        .subscribeOn(Schedulers.from(fetchExecutor))
        .observeOn(Schedulers.from(notifyExecutor));
  }

  private static final class PagingSource<Key, Value>
      implements ObservableOnSubscribe<PagedList<Value>>, DataSource.InvalidatedCallback, Cancellable {
    private final DataSource.Factory<Key, Value> factory;
    private final PagedList.Config config;
    private final PagedList.BoundaryCallback<Value> boundaryCallback;
    private final Executor notifyExecutor;
    private final Executor fetchExecutor;
    private ObservableEmitter<PagedList<Value>> emitter;
    private DataSource<Key, Value> dataSource;
    private Key initialKey;

    PagingSource(DataSource.Factory<Key, Value> factory, PagedList.Config config,
        PagedList.BoundaryCallback<Value> boundaryCallback, Executor notifyExecutor, Executor fetchExecutor) {
      this.factory = factory;
      this.config = config;
      this.boundaryCallback = boundaryCallback;
      this.notifyExecutor = notifyExecutor;
      this.fetchExecutor = fetchExecutor;
    }

    @Override
    public void subscribe(ObservableEmitter<PagedList<Value>> emitter) {
      emitter.setCancellable(this);
      this.emitter = emitter.serialize();
      this.emitter.onNext(createPagedList());
    }

    @Override
    public void onInvalidated() {
      if (!emitter.isDisposed()) {
        fetchExecutor.execute(() -> {
          if (!emitter.isDisposed()) emitter.onNext(createPagedList());
        });
      }
    }

    @Override
    public void cancel() {
      if (dataSource != null) dataSource.removeInvalidatedCallback(this);
    }

    @SuppressWarnings("unchecked")
    private synchronized PagedList<Value> createPagedList() {
      PagedList<Value> list;
      do {
        if (dataSource != null) dataSource.removeInvalidatedCallback(this);
        dataSource = factory.create();
        dataSource.addInvalidatedCallback(this);
        list = new PagedList.Builder<>(dataSource, config)
            .setNotifyExecutor(notifyExecutor)
            .setFetchExecutor(fetchExecutor)
            .setBoundaryCallback(boundaryCallback)
            .setInitialKey(initialKey)
            .build();
      } while (list.isDetached());
      initialKey = (Key) list.getLastKey();
      return list;
    }
  }
}
