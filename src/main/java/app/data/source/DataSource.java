package app.data.source;

import java.util.List;

import app.storage.Query;

import qa.a_2;
import qa.t_2;

/**
 * saveAll takes a raw List, so its element type goes unchecked.
 */
public interface DataSource {

  t_2 getConfig();
  a_2 fetchItem(String key, long max);
  t_2 findByName(String name);
  a_2 saveAll(List items);
  a_2 insert(Query query);
  a_2 update(Query query);
}
