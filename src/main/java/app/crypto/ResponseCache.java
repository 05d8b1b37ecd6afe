/*
 * Keeps API responses in memory for the process through one lazily created instance. It holds
 * plain lists per news, top, photo and movie category, and blog lists grouped into key-tagged
 * entries. The page methods copy one 1-based page out of a list, the has*Page methods tell whether
 * that page is fully present, and the markAndAdd methods flag responses as cached before appending
 * them. Blog entries are written by cacheBlogs under the cacheEntries lock and read through
 * findEntry and pageBlogs; BlogRepository takes the same lock when it reads a page.
 */
package app.crypto;

import java.util.ArrayList;
import java.util.List;

import jp.co.jalmevel.emtgapp.api.entities.EmtgBlogResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgMovieResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgNewsResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgPhotoResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgTopResponse;
import util.log.Logger;

public class ResponseCache {
    public static ResponseCache instance;
    public List<EmtgNewsResponse> newsExtra;
    public List<EmtgNewsResponse> newsCached;
    public List<EmtgTopResponse> topResponses = new ArrayList<>();
    public List<EmtgTopResponse> cachedTopResponses = new ArrayList<>();
    public List<EmtgNewsResponse> newsItems = new ArrayList<>();
    public List<EmtgNewsResponse> newsFeatured = new ArrayList<>();
    public List<EmtgNewsResponse> newsRanking = new ArrayList<>();
    public List<EmtgNewsResponse> newsHeadlines = new ArrayList<>();
    public List<EmtgPhotoResponse> photoItems = new ArrayList<>();
    public List<EmtgMovieResponse> movieItems = new ArrayList<>();
    public List<EmtgMovieResponse> movieFeatured = new ArrayList<>();
    public List<EmtgMovieResponse> movieRanking = new ArrayList<>();

    /**
     * Created on the first call and reused afterwards; the field is public, so outside code can
     * also replace it.
     */
    public static ResponseCache getInstance() {
        if (null != instance) return instance;
        instance = new ResponseCache();
        return instance;
    }

    /**
     * Blog entries, one per key when they are added through cacheBlogs; its monitor guards blog
     * reads and writes.
     */
    public ArrayList<CacheEntry> cacheEntries;

    /**
     * Pairs a key with the blogs cached under it; an entry whose key is set to null is no longer
     * found by findEntry.
     */
    public static class CacheEntry {
        public String key;
        public List<EmtgBlogResponse> blogs;
        public CacheEntry(String key, List<EmtgBlogResponse> blogs) {
            this.key = key;
            this.blogs = blogs;
        }
    }

    public ResponseCache() {
        cacheEntries = new ArrayList<>();
        newsExtra = new ArrayList<>();
        newsCached = new ArrayList<>();
    }

    // Returns the cached items of the given 1-based page.
    public final List<EmtgPhotoResponse> pagePhotos(List<EmtgPhotoResponse> list, String page, String pageSize) {
        List<EmtgPhotoResponse> cachedList = new ArrayList<>();
        try {
            int pageInt = Integer.valueOf(page);
            int countInt = Integer.valueOf(pageSize);
            // Page "3" with pageSize "10" gives offset 20, so items 20 to 29 are copied. A list of
            // 25 yields only items 20 to 24, and an offset past the end yields an empty list.
            int offset = (pageInt - 1) * countInt;
            for (int i = 0; i < countInt; i ++) {
                // A short last page is returned as far as it goes, instead of failing on list.get.
                if ((offset+i) >= list.size()) {
                    Logger.debug("no more cache list");
                    return cachedList;
                }
                cachedList.add(list.get(offset+i));
            }
        } catch (NumberFormatException e) {
            // An unparsable page or size is logged and gives an empty list, because parsing
            // happens before anything is copied.
            Logger.error(e.toString());
        } catch (Throwable ignored) {
        }
        return cachedList;
    }

    /**
     * Same slicing as pagePhotos, over news responses.
     */
    public final List<EmtgNewsResponse> pageNews(List<EmtgNewsResponse> list, String page, String pageSize) {
        List<EmtgNewsResponse> cachedList = new ArrayList<>();
        try {
            int pageInt = Integer.valueOf(page);
            int countInt = Integer.valueOf(pageSize);
            int offset = (pageInt - 1) * countInt;
            for (int i = 0; i < countInt; i ++) {
                if ((offset+i) >= list.size()) {
                    Logger.debug("no more cache list");
                    return cachedList;
                }
                cachedList.add(list.get(offset+i));
            }
        } catch (NumberFormatException e) {
            Logger.error(e.toString());
        } catch (Throwable ignored) {
        }
        return cachedList;
    }

    /**
     * Same slicing as pagePhotos, over movie responses.
     */
    public final List<EmtgMovieResponse> pageMovies(List<EmtgMovieResponse> list, String page, String pageSize) {
        List<EmtgMovieResponse> cachedList = new ArrayList<>();
        try {
            int pageInt = Integer.valueOf(page);
            int countInt = Integer.valueOf(pageSize);
            int offset = (pageInt - 1) * countInt;
            for (int i = 0; i < countInt; i ++) {
                if ((offset+i) >= list.size()) {
                    Logger.debug("no more cache list");
                    return cachedList;
                }
                cachedList.add(list.get(offset+i));
            }
        } catch (NumberFormatException e) {
            Logger.error(e.toString());
        } catch (Throwable ignored) {
        }
        return cachedList;
    }

    /**
     * Same slicing as pagePhotos, over top responses.
     */
    public final List<EmtgTopResponse> pageTop(List<EmtgTopResponse> list, String page, String pageSize) {
        List<EmtgTopResponse> cachedList = new ArrayList<>();
        try {
            int pageInt = Integer.valueOf(page);
            int countInt = Integer.valueOf(pageSize);
            int offset = (pageInt - 1) * countInt;
            for (int i = 0; i < countInt; i ++) {
                if ((offset+i) >= list.size()) {
                    Logger.debug("no more cache list");
                    return cachedList;
                }
                cachedList.add(list.get(offset+i));
            }
        } catch (NumberFormatException e) {
            Logger.error(e.toString());
        } catch (Throwable ignored) {
        }
        return cachedList;
    }

    // True when the whole 1-based page is already cached.
    public final boolean hasMoviePage(List<EmtgMovieResponse> list, String page, String pageSize) {
        try {
            int pageInt = Integer.valueOf(page);
            int countInt = Integer.valueOf(pageSize);
            int offset = (pageInt - 1) * countInt;
            // Page "3" of size "10" needs at least 30 items, so a list of 29 reports false even
            // though 9 of that page's items are present. A null list also gives false.
            return (null != list && (offset+countInt <= list.size()));
        } catch (NumberFormatException e) {
            Logger.error(e.toString());
        } catch (Throwable ignored) {
        }
        return false;
    }

    /**
     * Same test as hasMoviePage, over news responses.
     */
    public final boolean hasNewsPage(List<EmtgNewsResponse> list, String page, String pageSize) {
        try {
            int pageInt = Integer.valueOf(page);
            int countInt = Integer.valueOf(pageSize);
            int offset = (pageInt - 1) * countInt;
            return (null != list && (offset+countInt <= list.size()));
        } catch (NumberFormatException e) {
            Logger.error(e.toString());
        } catch (Throwable ignored) {
        }
        return false;
    }

    /**
     * Slices a page out of the blogs stored under key, in the same way as pagePhotos.
     */
    public final ArrayList<EmtgBlogResponse> pageBlogs(String key, String page, String pageSize) {
        ArrayList<EmtgBlogResponse> cachedList = new ArrayList<>();
        try {
            int pageInt = Integer.valueOf(page);
            int countInt = Integer.valueOf(pageSize);
            // With no entry for key, findEntry returns null and the exception from reading its
            // blogs is swallowed below, so the result is an empty list.
            List<EmtgBlogResponse> list = findEntry(key).blogs;
            int offset = (pageInt - 1) * countInt;
            for (int i = 0; i < countInt; i ++) {
                if ((offset+i) >= list.size()) {
                    Logger.debug("no more cache list");
                    return cachedList;
                }
                cachedList.add(list.get(offset+i));
            }
        } catch (NumberFormatException e) {
            Logger.error(e.toString());
        } catch (Throwable ignored) {
        }
        return cachedList;
    }

    /**
     * Sets the cached flag on every non-null response in src, then appends all of src to dst,
     * nulls included.
     */
    public final void markAndAddTop(List<EmtgTopResponse> src, List<EmtgTopResponse> dst) {
        for (EmtgTopResponse r : src) {
            if (null != r)
                r.setMyCached(true);
        }
        dst.addAll(src);
    }

    /**
     * Same as markAndAddTop, for news responses.
     */
    public final void markAndAddNews(List<EmtgNewsResponse> src, List<EmtgNewsResponse> dst) {
        for (EmtgNewsResponse r : src) {
            if (null != r)
                r.setMyCached(true);
        }
        dst.addAll(src);
    }
/**
 * Same as markAndAddTop, for movie responses.
 */
public final void markAndAddMovies(List<EmtgMovieResponse> src, List<EmtgMovieResponse> dst) {
    for (EmtgMovieResponse r : src) {
        if (null != r)
            r.setMyCached(true);
    }
    dst.addAll(src);
}
    /**
     * Flags the blogs as cached and stores them under key, holding the cacheEntries lock for the
     * whole update.
     */
    public void cacheBlogs(List<EmtgBlogResponse> blogs, String key) {
        synchronized (cacheEntries) {
            for (EmtgBlogResponse r : blogs) {
                if (null != r)
                    r.setMyCached(true);
            }
            CacheEntry cache = findEntry(key);
            if (null == cache) {
                // The first batch for a key becomes the entry's list itself, so later batches are
                // appended to the caller's list object.
                cache = new CacheEntry(key, blogs);
                cacheEntries.add(cache);
            } else {
                cache.blogs.addAll(blogs);
            }
        }
    }
    /**
     * Linear search by key in which the first match wins; key must be non-null because equals is
     * called on it. Returns null when the list is null or nothing matches.
     */
    public final CacheEntry findEntry(String key) {
        if (null == cacheEntries) return null;
        for (CacheEntry e : cacheEntries) {
            if (key.equals(e.key)) {
                return e;
            }
        }
        return null;
    }
}
