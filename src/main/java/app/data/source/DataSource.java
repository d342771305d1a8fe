/*
 * Data access contract built on RxJava: lookups emit Query results through Single, while fetches
 * and writes return Completable, which signals only completion or an error.
 */
package app.data.source;

import java.util.List;

import app.storage.Query;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface DataSource {

  Single<List<Query>> getConfig();
  Completable fetchItem(String key, long max);
  Single<Query> findByName(String name);
  Completable saveAll(List items);
  Completable insert(Query query);
  Completable update(Query query);
}
