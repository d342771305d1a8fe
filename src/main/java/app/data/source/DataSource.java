package app.data.source;

import java.util.List;

import app.storage.Query;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * The records of the download cache. saveAll removes the rows of the given records.
 */
public interface DataSource {

  Single<List<Query>> getConfig();
  Completable fetchItem(String key, long max);
  Single<Query> findByName(String name);
  Completable saveAll(List<Query> items);
  Completable insert(Query query);
  Completable update(Query query);
}
