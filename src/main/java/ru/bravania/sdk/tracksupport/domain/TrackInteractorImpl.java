/*
 * Loads a device's track points for a date window from a local DAO cache and from the slnet
 * service, and turns them into route sections split at long parkings. load calls getNodes, which
 * reads the DAO and then either adds a remote refresh after the cached emission or relies only on
 * the remote fetch. The remote path requests the slice list, then the nodes of each slice, saving
 * both to the DAO before the nodes are re-read. toSections drops broken points and sorts them;
 * filterParking (gaps[1]) finds parkings, and each span between them goes through
 * getNodesWithStops (gaps[0]) and trimZeroSpeed. The duration helpers write the
 * startPeriod/endPeriod fields, and the code that builds parking and stop nodes reads them
 * straight after.
 */
package ru.bravania.sdk.tracksupport.domain;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

import ru.bravania.lib.log.SLog;
import ru.bravania.lib.slnet.SlnetClient;
import ru.bravania.lib.slnet.model.tracksupport.GetSlicesResponse;
import ru.bravania.lib.slnet.model.tracksupport.GetTracksResponse;
import ru.bravania.lib.slnet.model.tracksupport.NodeSupport;
import ru.bravania.lib.slnet.model.tracksupport.SliceInfo;
import ru.bravania.lib.slnet.model.tracksupport.SliceSupport;
import ru.bravania.lib.slnet.model.tracksupport.SlicesData;
import ru.bravania.lib.slnet.model.tracksupport.TrackData;
import ru.bravania.sdk.common.geo.Distance;
import ru.bravania.sdk.common.geo.GeoCoordinate;
import ru.bravania.sdk.common.util.DateUtil;
import ru.bravania.sdk.tracksupport.data.TrackDAO;
import ru.bravania.sdk.tracksupport.domain.exception.LoadNodesException;
import ru.bravania.sdk.tracksupport.domain.exception.LoadRemoteNodesException;
import ru.bravania.sdk.tracksupport.domain.exception.LoadSlicesException;
import ru.bravania.sdk.tracksupport.domain.exception.LoadTrackException;
import ru.bravania.sdk.tracksupport.domain.model.ParkingNode;
import ru.bravania.sdk.tracksupport.domain.model.Section;
import ru.bravania.sdk.tracksupport.domain.model.StopNode;

/**
 * Every returned stream is subscribed on the injected scheduler, and the network results are
 * observed on it, so DAO writes and node processing run there.
 */
public class TrackInteractorImpl implements TrackInteractor {
  private final SlnetClient slnetClient;
  private final TrackDAO trackDAO;
  private final Scheduler scheduler;

  /**
   * Epoch-millisecond window of the most recent stop or parking accepted by getDurationLongStop or
   * getDurationLongParking; a call that returns 0 leaves the previous values in place.
   */
  private long startPeriod;
  private long endPeriod;

  public TrackInteractorImpl(SlnetClient slnetClient, TrackDAO trackDAO, Scheduler scheduler) {
    this.slnetClient = slnetClient;
    this.trackDAO = trackDAO;
    this.scheduler = scheduler;
  }

  @Override
  public Completable clear() {
    // Runs the DAO clear on the injected scheduler.
    return trackDAO.clear().subscribeOn(scheduler);
  }

  /**
   * May emit more than once for one request: cached sections first, then sections rebuilt after a
   * remote refresh. gaps[0] is the stop threshold and gaps[1] the parking threshold, both in
   * minutes, so gaps needs at least two entries once any zero-speed run or time gap is checked.
   */
  @Override public Observable<List<Section>> load(Long deviceId,
                                                  Date beginDate,
                                                  Date endDate,
                                                  int[] gaps,
                                                  CacheStrategy strategy) {
    SLog.e("TrackInteractor", "[load] begin: %s, end: %s, strategy: %s", beginDate, endDate, strategy);
    // Each node list emitted by getNodes becomes a fresh section list, so subscribers receive one
    // complete replacement per emission.
    return getNodes(deviceId, beginDate, endDate, strategy)
        .doOnNext(nodes -> SLog.e("TrackInteractor", "[load] nodes: %s", nodes.size()))
        .map(nodes -> toSections(nodes, gaps))
        .doOnError(e -> SLog.e("TrackInteractor", e, "[load] failed: %s", e))
        .doOnNext(sections -> SLog.e("TrackInteractor", "[load] sections: %s", sections.size()))
        .subscribeOn(scheduler);
  }

  /**
   * Chooses between a cache-first stream and a remote-only stream for each list that the DAO emits
   * for the window.
   */
  private Observable<List<NodeSupport>> getNodes(Long deviceId,
                                                 Date beginDate,
                                                 Date endDate,
                                                 CacheStrategy strategy) {
    SLog.w("TrackInteractor", "[getNodes] deviceId: %s, begin: %s, end: %s, strategy: %s",
        deviceId, beginDate, endDate, strategy);
    // In the cache branch the cached list is emitted first. After that, a remote emission causes
    // the whole window to be re-read from the DAO only if it carried nodes, and the re-read passes
    // only if its count differs from the cached count. Remote errors in that branch pass through
    // unchanged. In the remote-only branch (empty cache or SKIP_CACHE), every remote emission,
    // even an empty one, causes a DAO re-read, and any error becomes LoadRemoteNodesException.
    return getLocalNodes(deviceId, beginDate, endDate).flatMap(localNodes ->
        // если в системе уже есть треки за запрашиваемое время...
        !localNodes.isEmpty() && strategy != CacheStrategy.SKIP_CACHE
            // ...то в дополнение загрузим недостающие точки с сервера
            ? Observable.concat(
            Observable.just(localNodes),
            collectRemoteNodes(deviceId, beginDate, endDate)
                .filter(remoteNodes -> !remoteNodes.isEmpty())
                .map(raw -> trackDAO.getNodes(deviceId, beginDate, endDate))
                .doOnNext(newLocalNodes -> SLog.w("TrackInteractor", "[getNodes] local: %s, new_local: %s",
                    localNodes.size(), newLocalNodes.size()))
                .filter(newLocalNodes -> newLocalNodes.size() != localNodes.size())
        )
            // ...или же запросим все точки с сервера
            : collectRemoteNodes(deviceId, beginDate, endDate)
            .map(raw -> trackDAO.getNodes(deviceId, beginDate, endDate))
            .onErrorResumeNext(e -> {
              // если же попытаться загрузить хоть что-то не вышло
              // то имитируем ошибку, что вообще не удалось получить точки
              return Observable.error(new LoadRemoteNodesException());
            })
    )
        .doOnNext(nodes -> SLog.w("TrackInteractor", "[getNodes] nodes: %s", nodes.size()));
  }

  private Observable<List<NodeSupport>> getLocalNodes(Long deviceId, Date beginDate, Date endDate) {
    SLog.i("TrackInteractor", "[getLocalNodes] deviceId: %s, begin: %s, end: %s",
        deviceId, beginDate, endDate);
    // Wraps each DAO result as unmodifiable, so later steps copy it before they sort or filter.
    return trackDAO
        .findNodes(deviceId, beginDate, endDate)
        .map(Collections::unmodifiableList)
        .doOnNext(nodes -> SLog.i("TrackInteractor", "[getLocalNodes] nodes: %s", nodes.size()))
        ;
  }

  /**
   * Adapts the per-slice stream from getRemoteNodes, turning a LoadNodesException into one that
   * tells whether any node list had already been delivered. The inner subscription's Disposable is
   * handed to the downstream observer, so disposing the result cancels the network chain.
   */
  private Observable<List<NodeSupport>> collectRemoteNodes(Long deviceId, Date beginDate, Date endDate) {
    SLog.i("TrackInteractor", "[collectRemoteNodes] begin: %s, end: %s", beginDate, endDate);
    return Observable.unsafeCreate(observer -> {
      // Both holders live for one subscription only; each new subscriber gets its own.
      ArrayList<LoadNodesException> errors = new ArrayList<>();
      AtomicBoolean hasNodes = new AtomicBoolean(false);

      observer.onSubscribe(
          getRemoteNodes(deviceId, beginDate, endDate)
              .subscribe(
                  nodes -> {
                    // Set on any emission, even an empty list, so an empty slice still counts as
                    // having loaded something.
                    hasNodes.set(true);
                    SLog.i("TrackInteractor", "[collectRemoteNodes] Next(%s), begin: %s, end: %s",
                        nodes.size(), beginDate, endDate);
                    observer.onNext(nodes);
                  },
                  e -> {
                    SLog.e("TrackInteractor", "[collectRemoteNodes] Error: %s, begin: %s, end: %s",
                        e, beginDate, endDate);
                    // LoadNodesException is recorded and wrapped as on completion. Every other
                    // error is forwarded as is.
                    if (e instanceof LoadNodesException) {
                      // Example: if the first slice delivers nodes and a later slice times out,
                      // the result is LoadSlicesException; if the failure comes before any list is
                      // delivered, it is LoadTrackException.
                      errors.add((LoadNodesException) e);
                      if (hasNodes.get()) {
                        observer.onError(new LoadSlicesException(errors));
                      } else {
                        observer.onError(new LoadTrackException(errors));
                      }
                    } else {
                      observer.onError(e);
                    }
                  },
                  () -> {
                    SLog.w("TrackInteractor", "[collectRemoteNodes] Completed(%s), begin: %s, end: %s",
                        errors.size(), beginDate, endDate);
                    // Completion with no recorded LoadNodesException simply completes the adapter.
                    if (errors.isEmpty()) {
                      observer.onComplete();
                    } else if (hasNodes.get()) {
                      // если хотя б одна нода успешно загрузилась
                      observer.onError(new LoadSlicesException(errors));
                    } else {
                      // иначе все прошло плохо
                      observer.onError(new LoadTrackException(errors));
                    }
                  }
              )
      );
    });
  }

  /**
   * Emits one filtered node list per slice. The slice requests run through flatMap, so lists can
   * arrive in any order, and an error from any slice ends the whole stream.
   */
  private Observable<List<NodeSupport>> getRemoteNodes(Long deviceId, Date beginDate, Date endDate) {
    SLog.i("TrackInteractor", "[getRemoteNodes] deviceId: %s, begin: %s, end: %s",
        deviceId, beginDate, endDate);

    return getSlices(deviceId, beginDate, endDate).flatMap(sliceInfos -> {
      if (sliceInfos.isEmpty()) {
        SLog.w("TrackInteractor", "[getRemoteNodes] no slices found");
        // A single empty list is emitted instead of completing silently, so downstream still gets
        // one emission when no slices exist.
        return Observable.just(Collections.<NodeSupport>emptyList());
      } else {
        // запросить ноды в каждом из слайсов
        return Observable
            .fromIterable(sliceInfos)
            .doOnNext(info -> SLog.i("TrackInteractor", "[getRemoteNodes] info: %s", info))
            .flatMap(info -> getSliceNodes(deviceId, info))
            .map(nodes -> filter(nodes, beginDate, endDate))
            .doOnNext(nodes -> SLog.i("TrackInteractor", "[getRemoteNodes] nodes: %s", nodes.size()));
      }
    });
  }

  /**
   * Fetches one slice, stores the returned slice records and then each slice's nodes in the DAO,
   * and emits one unmodifiable node list per slice in the response.
   */
  private Observable<List<NodeSupport>> getSliceNodes(Long deviceId, SliceInfo info) {
    SLog.i("TrackInteractor", "[getSliceNodes] deviceId: %s, info: %s", deviceId, info);
    // The request always carries exactly this one slice, so a failure can be tied to this
    // SliceInfo.
    TrackData data = new TrackData(new SliceInfo[]{info});
    // retry(1) allows two attempts in total before the error reaches onErrorResumeNext.
    return slnetClient.getTrackSupport()
        .obtainTracks(deviceId, data)
        .retry(1L)
        .observeOn(scheduler)
        .doOnSuccess(response -> SLog.i("TrackInteractor", "[getSliceNodes] response: %s", response))
        .map(response -> processSlices(deviceId, response))
        .doOnSuccess(trackDAO::saveOrReplaceSlices)
        .doOnSuccess(slices -> SLog.i("TrackInteractor", "[getSliceNodes] saved slices: %s", slices))
        .toObservable()
        .flatMap(Observable::fromIterable)
        .map(slice -> processNodes(deviceId, slice))
        .doOnNext(trackDAO::saveOrReplaceNodes)
        .doOnNext(nodes -> SLog.i("TrackInteractor", "[getSliceNodes] saved nodes: %s", nodes.size()))
        .map(Collections::unmodifiableList)
        .onErrorResumeNext(e -> {
          SLog.e("TrackInteractor", e, "[getSliceNodes] failed: %s", e);
          // Only a timeout is tagged with the device and slice; the collectRemoteNodes adapter
          // turns this tag into LoadSlicesException or LoadTrackException.
          if (e instanceof TimeoutException) {
            // таймаут оборачиваем в ошибку загрузки нод слайса
            return Observable.error(new LoadNodesException(deviceId, info, e));
          } else {
            // все другие ошибки пробрасываем как есть
            return Observable.error(e);
          }
        });
  }

  /**
   * Builds a new list and leaves the input untouched.
   */
  private List<NodeSupport> filter(List<NodeSupport> nodes, Date beginDate, Date endDate) {
    SLog.i("TrackInteractor", "[filter] src: %s", nodes.size());
    ArrayList<NodeSupport> dest = new ArrayList<>(nodes.size());

    for (NodeSupport node : nodes) {
      if (filter(node, beginDate, endDate)) {
        dest.add(node);
      }
    }

    SLog.i("TrackInteractor", "[filter] dest: %s", dest.size());
    return dest;
  }

  private boolean filter(NodeSupport node, Date beginDate, Date endDate) {
    // Both bounds are exclusive: a node dated exactly at beginDate or endDate is dropped, as is a
    // node with a null date.
    return node != null && node.getDate() != null
        && node.getDate().after(beginDate) && node.getDate().before(endDate);
  }

  // --------------------------------------------------------------------------------
  // Ответ очередной маппинг
  // --------------------------------------------------------------------------------

  private List<SliceSupport> processSlices(Long deviceId, GetTracksResponse response) {
    // A null id or response gives an empty slice list, so nothing is saved and no nodes follow.
    if (deviceId == null || response == null) {
      SLog.w("TrackInteractor", "[processSlices] failed: device_id: %s, response: %s", deviceId, response);
      return Collections.EMPTY_LIST;
    }
    response.getSlices();
    // Stamps the device id onto the response's own slice objects and returns that same list, so
    // the DAO stores the stamped objects.
    for (SliceSupport sliceSupport : response.getSlices()) {
      sliceSupport.setDeviceId(deviceId);
    }
    return response.getSlices();
  }

  /**
   * Sets the device and owning slice id on each node of the slice in place and returns the slice's
   * own list.
   */
  private List<NodeSupport> processNodes(Long deviceId, SliceSupport slice) {
    if (deviceId == null) {
      SLog.w("TrackInteractor", "[processNodes] failed: device_id: %s, slice: %s", deviceId, slice);
      return Collections.EMPTY_LIST;
    }
    slice.getNodes();
    for (NodeSupport nodeSupport : slice.getNodes()) {
      nodeSupport.setDeviceId(deviceId);
      nodeSupport.setSliceId(slice.getId());
    }
    return slice.getNodes();
  }

  /**
   * Passes an empty local list both to the request and to process, so every SliceInfo gets local
   * version -1.
   */
  private Observable<List<SliceInfo>> getSlices(Long deviceId, Date beginDate, Date endDate) {
    SLog.i("TrackInteractor", "[getSlices] device_id: %s, begin: %s, end: %s",
        deviceId, beginDate, endDate);
    return getRemoteSlices(deviceId, beginDate, endDate, Collections.<SliceSupport>emptyList())
        .map(remoteSlices -> process(Collections.<SliceSupport>emptyList(), remoteSlices))
        .doOnNext(infos -> SLog.i("TrackInteractor", "[getSlices] info: %s", infos.size()));
  }

  /**
   * Сопоставляет удаленные слайсы с локальными; удаленные и пустые слайсы пропускаются.
   */
  private List<SliceInfo> process(List<SliceSupport> localList, List<SliceSupport> remoteList) {
    // Example: a remote slice with id 7 and version 3 and no local match gives SliceInfo(7, -1,
    // 3); version -2 also removes slice 7 from the DAO, and version 0 is skipped without touching
    // the DAO.
    SLog.i("TrackInteractor", "[process] localList: %s, remoteList: %s", localList, remoteList);
    int capacity = remoteList.size();
    ArrayList<SliceInfo> info = new ArrayList<>(capacity);

    // Создать справочник
    Map<Long, SliceSupport> localSlices = createMap(localList);
    // Пробежаться по всем слайсам в ответе
    for (SliceSupport remoteSupport : remoteList) {
      // получить локальный срез с такие же ID
      Long remoteSliceId = remoteSupport.getId();
      // A missing local entry maps to version -1 below.
      SliceSupport localSupport = localSlices.get(remoteSliceId);

      // версия локалного слайса
      Integer localV = localSupport != null ? localSupport.getVersion() : -1;
      // версия удаленого слайса
      Integer remoteV = remoteSupport.getVersion();

      if (remoteV == -2) {
        trackDAO.removeSlice(remoteSliceId);
        // слайс удален
        // проигнорировать
        SLog.e("TrackInteractor", "[process] Deleted slice: %s", remoteSupport);
      } else if (remoteV == 0) {
        // слайс пустой
        // проигнорировать
        SLog.e("TrackInteractor", "[process] Empty slice: %s", remoteSupport);
      } else {
        // Создать новый элемент
        SliceInfo item = new SliceInfo(remoteSliceId, localV, remoteV);
        SLog.i("TrackInteractor", "[process] Create info: %s", item);
        info.add(item);
      }
    }

    return info;
  }

  /**
   * For duplicate ids the later item replaces the earlier one.
   */
  private Map<Long, SliceSupport> createMap(List<SliceSupport> list) {
    Map<Long, SliceSupport> map = new HashMap<>();
    for (SliceSupport item : list) {
      Long id = item.getId();
      map.put(id, item);
    }
    return map;
  }

  private Single<List<SliceSupport>> getLocalSlices(Long deviceId, Date beginDate, Date endDate) {
    SLog.i("TrackInteractor", "[getLocalSlices] device_id: %s, begin: %s, end: %s",
        deviceId, beginDate, endDate);
    return trackDAO
        .findSlices(deviceId, beginDate, endDate)
        .doOnSuccess(slices -> SLog.i("TrackInteractor", "[getLocalSlices] slices: %s", slices.size()));
  }

  private Observable<List<SliceSupport>> getRemoteSlices(
      Long deviceId,
      Date beginDate,
      Date endDate,
      List<SliceSupport> localSlices
  ) {
    SLog.i("TrackInteractor", "[getRemoteSlices] device_id: %s, begin: %s, end: %s",
        deviceId, beginDate, endDate);
    // The request carries the window and the caller's local slices; getSlices always passes an
    // empty list here.
    SlicesData slicesData = new SlicesData(beginDate, endDate, localSlices);
    // The response Single becomes a one-shot Observable; errors are logged and passed on
    // unchanged.
    return slnetClient.getTrackSupport()
        .obtainSlices(deviceId, slicesData)
        .observeOn(scheduler)
        .map(GetSlicesResponse::getSlices)
        .toObservable()
        .doOnError(e -> SLog.e("TrackInteractor", "[getRemoteSlices] failed: %s", e))
        .doOnNext(slices -> SLog.i("TrackInteractor", "[getRemoteSlices] slices: %s", slices.size()));
  }

  // --------------------------------------------------------------------------------
  // Sections
  // --------------------------------------------------------------------------------

  private List<Section> toSections(List<NodeSupport> nodes, int[] gaps) {
    // Copies first because the incoming list may be the unmodifiable DAO result, and the steps
    // below sort and rewrite it.
    ArrayList<NodeSupport> copy = new ArrayList<>(nodes);
    if (copy.size() > 0) {
      // Removes nodes that lack a latitude, longitude or date, so the sort and the duration checks
      // never meet a null date.
      filter(copy);
      // Relies on NodeSupport's natural ordering; every later step assumes the list is in that
      // order.
      Collections.sort(copy);
      return createSections(copy, gaps);
    }
    return Collections.EMPTY_LIST;
  }

  /**
   * Removes in place through the iterator, so the caller's list shrinks.
   */
  private void filter(List<NodeSupport> nodes) {
    if (nodes == null) return;
    Iterator<NodeSupport> it = nodes.iterator();
    while (it.hasNext()) {
      NodeSupport node = it.next();
      if (node == null || node.getLat() == null || node.getLng() == null || node.getDate() == null) {
        SLog.w("TrackInteractor", "broken node: %s", node);
        it.remove();
      }
    }
  }

  private List<Section> createSections(List<NodeSupport> inputList, int[] gaps) {
    // Rewrites inputList in place, collapsing zero-speed runs and inserting parking nodes. The
    // returned parkings are the same objects now held in inputList, so indexOf can find them.
    List<ParkingNode> list = filterParking(inputList, gaps);
    ArrayList<Section> sections = new ArrayList<>();

    if (list != null && list.size() > 0) {
      // парковки пришли
      ListIterator<ParkingNode> iterator = list.listIterator();
      // взять первую парковку
      ParkingNode parking = iterator.next();
      // создать милисторию
      int prevIndex = 0;
      // Example: with [a, b, P1, c, d, P2, e] the ranges are [0,2), [2,5) and [5,7): the first
      // ends before P1, and each later range starts at its parking.
      int parkingIndex = inputList.indexOf(parking);
      Section section = createSection(inputList, prevIndex, parkingIndex, gaps, parking);
      if (section != null) {
        sections.add(section);
      }
      // пока есть парковки с прошлого места сюда
      // прогнать необходимые парковки
      while (iterator.hasNext()) {
        // createSection writes the collapsed range back into inputList, so each indexOf call below
        // sees the list as it is after the earlier sections.
        prevIndex = parkingIndex;
        parking = iterator.next();
        parkingIndex = inputList.indexOf(parking);
        section = createSection(inputList, prevIndex, parkingIndex, gaps, parking);
        if (section != null) {
          sections.add(section);
        }
      }
      // забрать хвост

      // если последней парковки не было,
      // значит нужно забрать все точки
      prevIndex = parkingIndex;
      // The tail after the last parking gets no closing parking (null).
      parkingIndex = inputList.size();
      // если с текущего места и до конца массива есть точки,
      // значит надо забрать их
      section = createSection(inputList, prevIndex, parkingIndex, gaps, null);
      if (section != null) {
        sections.add(section);
      }
    } else {
      // создать секцию
      sections.add(new Section("участок", pathLength(inputList), inputList));
    }

    return sections;
  }

  private Section createSection(List<NodeSupport> inputList, int prevIndex, int nextIndex, int[] gaps, ParkingNode last) {
    // Returns null when the parking was not found (-1) or the range is empty or reversed, and the
    // caller then adds no section.
    if (nextIndex == -1 || nextIndex <= prevIndex) return null;

    // subList is a view, so the clear and addAll in getNodesWithStops replace this range inside
    // inputList itself.
    List<NodeSupport> subList = inputList.subList(prevIndex, nextIndex);
    List<NodeSupport> nodesWithStops = getNodesWithStops(subList, gaps);
    // Trimming works on a new list, so leading and trailing standing points leave the section but
    // stay in inputList.
    List<NodeSupport> nodes = trimZeroSpeed(nodesWithStops);
    return nodes != null && nodes.size() > 0 ? new Section("участок", pathLength(nodes), nodes, last) : null;
  }

  /**
   * Sums the distance between each consecutive pair of coordinates and returns kilometres; a null,
   * empty or single-node list gives 0.
   */
  private double pathLength(List<NodeSupport> nodes) {
    Distance distance = new Distance(0.0);
    if (nodes != null) {
      NodeSupport prev = null;
      for (NodeSupport node : nodes) {
        if (prev != null) {
          GeoCoordinate coordinate1 = new GeoCoordinate(prev.getLat(), prev.getLng());
          GeoCoordinate coordinate2 = new GeoCoordinate(node.getLat(), node.getLng());
          distance = distance.add(coordinate1.distanceTo(coordinate2));
        }
        prev = node;
      }
    }
    return distance.toKilometers();
  }

  // если стоит определенное время,
  // то стоянка получается просто одной наковой
  private List<NodeSupport> getNodesWithStops(List<NodeSupport> inputList, int[] gaps) {
    // Same scan as filterParking, but it uses the stop threshold gaps[0], builds StopNode markers,
    // and has no branch for time gaps between moving points.
    if (inputList == null || inputList.size() == 0) return null;

    List<NodeSupport> result = new ArrayList<>();
    List<NodeSupport> temp = new ArrayList<>();
    List<NodeSupport> stopNodes = new ArrayList<>();

    Iterator<NodeSupport> i = inputList.iterator();
    while (i.hasNext()) {
      NodeSupport node = i.next();
      // Nodes without coordinates are dropped and do not break a zero-speed run.
      if (node == null || node.getLat() == null || node.getLng() == null) {
        continue;
      }

      // точки, нулевые по скорости
      if (node.getSpeed() == null || node.getSpeed() == 0) {
        temp.add(node);
        continue;
      }

      // был ли стоп
      NodeSupport lastPointStopped = getLastWithAvgCoord(temp);
      // A pending zero-speed run is always replaced by a single node: a StopNode if it lasted long
      // enough, otherwise one node at the run's average position.
      if (lastPointStopped != null) {
        // Проверяем была ли стоянка дольше интервалов
        NodeSupport lastPoint = getLast(result);

        // Called twice, once as a test and once for the value; both calls set the same period
        // fields, and the setters below read them.
        if (getDurationLongStop(temp, lastPoint, node, gaps) != 0) {
          StopNode stopMilestone = new StopNode(lastPointStopped, node.getDate());
          stopMilestone.setDuration(getDurationLongStop(temp, lastPoint, node, gaps));
          stopMilestone.setStartPeriod(getStartPeriod());
          stopMilestone.setEndPeriod(getEndPeriod());
          result.add(stopMilestone);

          stopNodes.add(stopMilestone);
        } else {
          result.add(lastPointStopped);
        }
      }

      result.add(node);
      // убрать все записи, так как точка со скоростью
      temp.clear();
    }

    // A trailing run keeps all its raw points only when no moving node was seen; otherwise it
    // shrinks to one averaged node.
    if (!temp.isEmpty()) {
      if (result.isEmpty()) {
        // вообще нет точек
        // добавить все
        result.addAll(temp);
      } else {
        // добавить среднюю
        result.add(getLastWithAvgCoord(temp));
      }
      temp.clear();
    }

    // Overwrites the given list, which is a sublist view when called from createSection.
    inputList.clear();
    inputList.addAll(result);
    return inputList;
  }

  // вернуть список из парковок
  private List<ParkingNode> filterParking(List<NodeSupport> inputList, int[] gaps) {
    // Example: with gaps[1] = 30, zero-speed points at 10:00 and 10:40 followed by a moving point
    // at 10:42 give a parking of 40 minutes covering 10:00–10:40.
    if (inputList == null || inputList.isEmpty()) return null;

    List<NodeSupport> result = new ArrayList<>();
    List<NodeSupport> temp = new ArrayList<>();
    List<ParkingNode> parkingNodes = new ArrayList<>();

    Iterator<NodeSupport> i = inputList.iterator();
    while (i.hasNext()) {
      NodeSupport node = i.next();
      if (node == null || node.getLat() == null || node.getLng() == null) {
        continue;
      }

      if (node.getSpeed() == null || node.getSpeed() == 0) {
        // точки, нулевые по скорости
        temp.add(node);
        continue;
      }

      // был ли стоп
      NodeSupport lastPoint = getLast(result);// точка со скоростью - предпоследняя
      // Coordinates are averaged over the run; the date and speed come from its last point.
      NodeSupport lastPointStopped = getLastWithAvgCoord(temp); // точка без скорости - последняя
      if (lastPointStopped != null) {
        // lastPoint is the most recently kept node, which can be an averaged node or an earlier
        // parking.
        int durationLongParking = getDurationLongParking(temp, lastPoint, node, gaps);
        if (durationLongParking != 0) {
          ParkingNode parkingNode = new ParkingNode(lastPointStopped, node.getDate());
          parkingNode.setDuration(getDurationLongParking(temp, lastPoint, node, gaps));
          parkingNode.setStartPeriod(getStartPeriod());
          parkingNode.setEndPeriod(getEndPeriod());

          result.add(parkingNode);
          parkingNodes.add(parkingNode);
        } else {
          result.add(lastPointStopped);
        }
      } else {
        // нулевых точек не было: проверяем разрыв между соседними точками со скоростью
        int durationLongParking = getDurationLongParking(new ArrayList<>(), lastPoint, node, gaps);
        // Only the lastItem-to-node check can pass with an empty run, so lastPoint is non-null
        // here. Example: moving points at 12:00 and 12:45 with gaps[1] = 30 give a 45-minute
        // parking.
        if (durationLongParking != 0) {
          List<NodeSupport> tempList = new ArrayList<>();
          tempList.add(lastPoint);
          tempList.add(node);
          // Averaging two nodes builds a new node at their midpoint with their mean date, so
          // setting its speed to 0 leaves both source nodes unchanged.
          NodeSupport lastPointStoppedZero = getLastWithAvgCoord(tempList);
          lastPointStoppedZero.setSpeed(0);

          // Unlike the run case, this parking is built without the date of the following moving
          // node.
          ParkingNode parkingNode = new ParkingNode(lastPointStoppedZero);
          parkingNode.setDuration(durationLongParking);
          parkingNode.setStartPeriod(getStartPeriod());
          parkingNode.setEndPeriod(getEndPeriod());
          result.add(parkingNode);
          parkingNodes.add(parkingNode);
        }
      }

      result.add(node);
      // убрать все записи, так как точка со скоростью
      temp.clear();
    }

    if (!temp.isEmpty()) {
      if (result.isEmpty()) {
        // вообще нет точек
        // добавить все
        result.addAll(temp);
      } else {
        // добавить среднюю
        result.add(getLastWithAvgCoord(temp));
      }
      temp.clear();
    }

    // The caller's list now holds the collapsed nodes and parkings in order; only the parkings are
    // returned.
    inputList.clear();
    inputList.addAll(result);
    return parkingNodes;
  }

  /**
   * Длительность стоянки простой.
   *
   * @param temp     - список нод с нулевой скоростью
   * @param lastItem - предпоследняя нода
   * @param node     - следующая нода (текущая)
   * @return длительность стоянки в минутах или 0
   */
  private int getDurationLongStop(List<NodeSupport> temp, NodeSupport lastItem, NodeSupport node, int[] gaps) {
    int duration;
    // An empty run gives null ends, and every check that uses them fails.
    NodeSupport first = getFirst(temp);
    NodeSupport last = getLast(temp);

    // Threshold in minutes, compared with >=, so a gap exactly equal to it counts.
    int timeSettingsStop = gaps[0];

    // Checks, in order: the run's own span, run start to the next moving point, and the previous
    // kept node to run end. The first that passes sets the period fields and gives the duration in
    // whole minutes, truncated.
    if (hasEnoughStopTimeGap(first, last, timeSettingsStop)) {
      setStartPeriod(first.getDate().getTime());
      setEndPeriod(last.getDate().getTime());
      duration = (int) ((last.getDate().getTime() - first.getDate().getTime()) / 60000);
    } else if (hasEnoughStopTimeGap(first, node, timeSettingsStop)) {
      setStartPeriod(first.getDate().getTime());
      setEndPeriod(node.getDate().getTime());
      duration = (int) ((node.getDate().getTime() - first.getDate().getTime()) / 60000);
    } else if (hasEnoughStopTimeGap(lastItem, last, timeSettingsStop)) {
      setStartPeriod(lastItem.getDate().getTime());
      setEndPeriod(last.getDate().getTime());
      duration = (int) ((last.getDate().getTime() - lastItem.getDate().getTime()) / 60000);
    } else {
      return 0;
    }
    return duration;
  }

  /**
   * Длительность стоянки длинной.
   *
   * @param temp     - список нод с нулевой скоростью
   * @param lastItem - предпоследняя нода
   * @param node     - следующая нода (текущая)
   * @return длительность стоянки в минутах или 0
   */
  private int getDurationLongParking(List<NodeSupport> temp, NodeSupport lastItem, NodeSupport node, int[] gaps) {
    int duration;
    // getFirst and getLast return null for an empty run, as in the time-gap branch of
    // filterParking, and the null checks in hasEnoughTimeGap then fail.
    NodeSupport first = getFirst(temp);
    NodeSupport last = getLast(temp);

    // Parking threshold in minutes from the second entry of gaps.
    int timeSettingsParking = gaps[1];

    // Same order as the stop check, plus a fourth span from the previous kept node to the next
    // moving point, which is the only one usable when the run is empty.
    if (hasEnoughTimeGap(first, last, timeSettingsParking)) {
      setStartPeriod(first.getDate().getTime());
      setEndPeriod(last.getDate().getTime());
      duration = (int) ((last.getDate().getTime() - first.getDate().getTime()) / 60000);
    } else if (hasEnoughTimeGap(first, node, timeSettingsParking)) {
      setStartPeriod(first.getDate().getTime());
      setEndPeriod(node.getDate().getTime());
      duration = (int) ((node.getDate().getTime() - first.getDate().getTime()) / 60000);
    } else if (hasEnoughTimeGap(lastItem, last, timeSettingsParking)) {
      setStartPeriod(lastItem.getDate().getTime());
      setEndPeriod(last.getDate().getTime());
      duration = (int) ((last.getDate().getTime() - lastItem.getDate().getTime()) / 60000);
    } else if (hasEnoughTimeGap(lastItem, node, timeSettingsParking)) {
      setStartPeriod(lastItem.getDate().getTime());
      setEndPeriod(node.getDate().getTime());
      duration = (int) ((node.getDate().getTime() - lastItem.getDate().getTime()) / 60000);
    } else {
      return 0;
    }
    return duration;
  }

  private long getStartPeriod() {
    return startPeriod;
  }

  private void setStartPeriod(long startPeriod) {
    this.startPeriod = startPeriod;
  }

  private long getEndPeriod() {
    return endPeriod;
  }

  private void setEndPeriod(long endPeriod) {
    this.endPeriod = endPeriod;
  }

  private boolean hasEnoughStopTimeGap(NodeSupport lastStoppedNode, NodeSupport node, int timeSettingsStop) {
    // False when either node is null, for example before any node has been kept.
    if (lastStoppedNode != null && node != null) {
      long diff = DateUtil.INSTANCE.diff(lastStoppedNode.getDate(), node.getDate(), TimeUnit.MINUTES);
      return diff >= timeSettingsStop;
    } else {
      return false;
    }
  }

  /**
   * Same rule as hasEnoughStopTimeGap: DateUtil's difference in minutes compared with >= to the
   * threshold.
   */
  private boolean hasEnoughTimeGap(NodeSupport lastNode, NodeSupport parkingNode, int timeSettingsParking) {
    if (lastNode != null && parkingNode != null) {
      long diff = DateUtil.INSTANCE.diff(lastNode.getDate(), parkingNode.getDate(), TimeUnit.MINUTES);
      return diff >= timeSettingsParking;
    } else {
      return false;
    }
  }

  private NodeSupport getFirst(List<NodeSupport> nodes) {
    if (nodes != null && nodes.size() > 0) {
      return nodes.get(0);
    }
    return null;
  }

  /**
   * Null for a null or empty list; getLastWithAvgCoord and the duration checks rely on that.
   */
  private NodeSupport getLast(List<NodeSupport> nodes) {
    if (nodes != null && nodes.size() > 0) {
      return nodes.get(nodes.size() - 1);
    }
    return null;
  }

  private List<NodeSupport> trimZeroSpeed(List<NodeSupport> nodes) {
    // Example: speeds [0, 0, 5, 0, 7, 0] give [5, 0, 7]. A list with no moving node gives an empty
    // list, and createSection then returns null.
    ArrayList<NodeSupport> result = new ArrayList<>();

    boolean firstFound = false;
    // Null speed counts as standing, the same as 0.
    for (NodeSupport node : nodes) {
      // Пропускать нулевые скорости, пока не найдется первая нода с нормальной скоростью
      if (node.getSpeed() != null && node.getSpeed() != 0 && !firstFound) {
        firstFound = true;
      }

      if (firstFound) {
        result.add(node);
      }
    }
    // если есть элементы, то убрать от последней
    // все, что не нормальная скорость
    if (result.size() > 0) {
      // Reaches index 0, where result[0] is a moving node by construction.
      for (int i = result.size() - 1; i >= 0; i--) {
        NodeSupport node = result.get(i);
        // найти с конца последнюю ноду с ненулевой скоростью
        if (node.getSpeed() != null && node.getSpeed() != 0) {
          // Returns a view of the new result list, not of the input.
          return result.subList(0, i + 1);
        }
      }
    }
    return result;
  }

  /**
   * Возвращает последнюю ноду с усредненными координатами.
   */
  private NodeSupport getLastWithAvgCoord(List<NodeSupport> nodes) {
    // Coordinates are averaged, while date, speed and speed index come from the last node; an
    // empty or null list gives null.
    NodeSupport lastItem = getLast(nodes);
    NodeSupport average = average(nodes);

    if (lastItem != null && average != null) {
      return new NodeSupport(
          average.getLat(),
          average.getLng(),
          lastItem.getDate(),
          lastItem.getSpeed(),
          lastItem.getSpeedIndex()
      );
    } else {
      return null;
    }
  }

  /**
   * среднее арифметическое нод в группе
   */
  private NodeSupport average(List<NodeSupport> nodes) {
    if (nodes == null || nodes.size() == 0) return null;

    // если всего одна
    if (nodes.size() == 1) {
      // A single node is returned as the same object, not a new averaged one.
      return nodes.get(0);
    }

    // переменные для высчисления средних значений
    double latSum = 0;
    double lonSum = 0;
    long date = 0;
    int speed = 0;
    int index = 0;
    int count = nodes.size();

    // Null entries are left out of the divisor, but a null field inside a non-null node adds 0 to
    // its sum and still counts.
    for (NodeSupport node : nodes) {
      if (node == null) {
        count--;
        continue;
      }
      if (node.getLat() != null) latSum += node.getLat();
      if (node.getLng() != null) lonSum += node.getLng();
      if (node.getDate() != null) date += node.getDate().getTime();
      if (node.getSpeed() != null) speed += node.getSpeed();
      if (node.getSpeedIndex() != null) index += node.getSpeedIndex();
    }

    if (count < 1) return null;

    // Example: speed indexes 1 and 2 average to 1.5 and round to 2, while speeds 1 and 2 truncate
    // to 1; latitudes 55.0 and 55.2 give 55.1.
    int roundIndex = (int) Math.round((double) index / (double) count);
    Double avgLat = (latSum / (double) count);
    Double avgLng = (lonSum / (double) count);
    Date avgDate = new Date((long) ((double) date / (double) count));
    Integer avgSpeed = (int) ((double) speed / (double) count);
    Integer avgIndex = roundIndex;

    return new NodeSupport(
        avgLat,
        avgLng,
        avgDate,
        avgSpeed,
        avgIndex
    );
  }
}
