/*
 * Builds a set from the command-line arguments with a printing listener attached, walks it with
 * the default traverser and a printing visitor, then clears it. Observations and items are Named
 * objects whose toString is their name, so every printed line shows the names taken from the
 * arguments. Both the set and each observation hand out ListFinders, which adapt a plain list to
 * Finder through FinderSupport. The output therefore runs as one added line per argument, then the
 * visitor's calls, then one cleared line.
 */
package it.valladex.observation.example;

import it.valladex.observation.Finder;
import it.valladex.observation.Observation;
import it.valladex.observation.ObservationItem;
import it.valladex.observation.ObservationSet;
import it.valladex.observation.ObservationVisitor;
import it.valladex.observation.Source;
import it.valladex.observation.event.ObservationEvent;
import it.valladex.observation.event.ObservationListener;
import it.valladex.observation.spi.DefaultObservationSetTraverser;
import it.valladex.observation.spi.ObservationSetSupport;
import it.valladex.util.As;
import it.valladex.util.Id;
import it.valladex.util.Initializer;
import it.valladex.util.spi.FinderSupport;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import org.openide.util.Lookup;

/**
 * Runnable example of the caller's part: each argument is an observation, its items separated by
 * commas. Prints the events that a listener gets and the calls that a visitor gets.
 */
public class ObservationSetExample
  {
    /**
     * F is Finder<T>, so clone() returns a Finder; results() comes from FinderSupport, which
     * returns whatever computeResults gives.
     */
    static class ListFinder<T> extends FinderSupport<T, Finder<T>> implements Finder<T>
      {
        private static final long serialVersionUID = 7754120938475610234L;

        @Nonnull
        private final List<T> contents;

        ListFinder (final @Nonnull List<T> contents)
          {
            this.contents = contents;
          }

        @Override
        @Nonnull
        protected List<T> computeResults()
          {
            // The list is returned as given, not copied, so the finder reflects later changes to
            // the list it was built from.
            return contents;
          }
      }

    /**
     * An observation or an item, known by its name; it has no other views.
     */
    static class Named implements As
      {
        @Nonnull
        private final String name;

        Named (final @Nonnull String name)
          {
            this.name = name;
          }

        /**
         * Both as methods throw UnsupportedOperationException, so any code asking these objects
         * for a view fails.
         */
        public <T> T as (final @Nonnull Class<T> type)
          {
            throw new UnsupportedOperationException();
          }

        public <T> T as (final @Nonnull Class<T> type, final @Nonnull NotFoundBehaviour<T> notFoundBehaviour)
          {
            throw new UnsupportedOperationException();
          }

        @Override
        public String toString()
          {
            return name;
          }
      }

    static class ExampleItem extends Named implements ObservationItem
      {
        ExampleItem (final @Nonnull String name)
          {
            super(name);
          }
      }

    static class ExampleObservation extends Named implements Observation
      {
        @Nonnull
        private final List<ObservationItem> items = new ArrayList<>();

        /**
         * The whole argument is the observation's name, and splitting it on commas gives its
         * items: "a,b" yields observation "a,b" with items "a" and "b". Trailing commas are
         * dropped by split, so "a,b," also gives two items.
         */
        ExampleObservation (final @Nonnull String items)
          {
            super(items);

            for (final String item : items.split(","))
              {
                this.items.add(new ExampleItem(item));
              }
          }

        @Nonnull
        public Finder<ObservationItem> findObservationItems()
          {
            // Each call makes a new finder over the live items list.
            return new ListFinder<>(items);
          }
      }

    static class ExampleSet extends ObservationSetSupport
      {
        private static final long serialVersionUID = 2093847561029384756L;

        @Nonnull
        private final List<Observation> observations = new ArrayList<>();

        public void add (final @Nonnull Observation observation)
          {
            // The observation is stored before the event fires, so a listener that looks at the
            // set during notification already finds it.
            observations.add(observation);
            fireObservationAdded(observation);
          }

        public <T> Finder<T> find (final @Nonnull Class<T> clazz)
          {
            // Keeps only instances of the requested class, in insertion order, and casts them.
            // Observation.class returns all of them, and a class nothing matches gives an empty
            // list. Stream.toList makes the result unmodifiable.
            return new ListFinder<>(observations.stream().filter(clazz::isInstance).map(clazz::cast).toList());
          }

        public void clear()
          {
            // Emptied before firing, and the cleared event carries no observations, so listeners
            // cannot learn what was removed.
            observations.clear();
            fireNotifyCleared();
          }

        /**
         * From here up to toString, every member only throws UnsupportedOperationException, so the
         * example works solely through add, find, clear and listeners.
         */
        public <T> T findOrCreate (final Class<T> clazz, final String displayName)
          {
            throw new UnsupportedOperationException();
          }

        public <T> T findOrCreate (final Class<T> clazz, final String displayName, final Initializer<T> initializer)
          {
            throw new UnsupportedOperationException();
          }

        public <T> T findById (final Class<T> clazz, final Id id)
          {
            throw new UnsupportedOperationException();
          }

        public Observation.Builder createObservation()
          {
            throw new UnsupportedOperationException();
          }

        public Source createSource (final String uri, final String displayName)
          {
            throw new UnsupportedOperationException();
          }

        public Lookup getLookup()
          {
            throw new UnsupportedOperationException();
          }

        public <T> T as (final Class<T> type)
          {
            throw new UnsupportedOperationException();
          }

        public <T> T as (final Class<T> type, final As.NotFoundBehaviour<T> notFoundBehaviour)
          {
            throw new UnsupportedOperationException();
          }

        @Override
        public String toString()
          {
            // Fixed name the visitor prints for the set's three calls.
            return "set";
          }
      }

    static class PrintingListener implements ObservationListener
      {
        public void notifyCleared (final @Nonnull ObservationEvent event)
          {
            print("cleared", event);
          }

        public void notifyObservationAdded (final @Nonnull ObservationEvent event)
          {
            print("added", event);
          }

        public void notifyObservationChanged (final @Nonnull ObservationEvent event)
          {
            print("changed", event);
          }

        public void notifyObservationRemoved (final @Nonnull ObservationEvent event)
          {
            print("removed", event);
          }

        private static void print (final @Nonnull String kind, final @Nonnull ObservationEvent event)
          {
            // A null slot prints as "null", so adding "a,b" prints "added: old null, new a,b", and
            // clear prints "cleared: old null, new null".
            System.out.println(kind + ": old " + event.getOldObservation() + ", new " + event.getNewObservation());
          }
      }

    static class PrintingVisitor implements ObservationVisitor
      {
        public void preVisit (final @Nonnull ObservationSet observationSet)
          {
            System.out.println("preVisit " + observationSet);
          }

        public void visit (final @Nonnull ObservationSet observationSet)
          {
            System.out.println("visit " + observationSet);
          }

        public void postVisit (final @Nonnull ObservationSet observationSet)
          {
            System.out.println("postVisit " + observationSet);
          }

        /**
         * Indentation follows nesting depth: none for the set, two spaces for observations, four
         * for items.
         */
        public void preVisit (final @Nonnull Observation observation)
          {
            System.out.println("  preVisit " + observation);
          }

        public void visit (final @Nonnull Observation observation)
          {
            System.out.println("  visit " + observation);
          }

        public void postVisit (final @Nonnull Observation observation)
          {
            System.out.println("  postVisit " + observation);
          }

        public void visit (final @Nonnull ObservationItem observationItem)
          {
            System.out.println("    visit " + observationItem);
          }
      }

    /**
     * With arguments "a,b" and "c", the output is two added lines, then preVisit set and visit
     * set. Next come preVisit a,b, visit a,b, visit a, visit b and postVisit a,b, then the same
     * for c with its single item c. Last are postVisit set and the cleared line.
     */
    public static void main (final @Nonnull String ... args)
      {
        final ExampleSet set = new ExampleSet();
        // Registered before any add so that every addition is printed.
        set.addListener(new PrintingListener());

        for (final String arg : args)
          {
            set.add(new ExampleObservation(arg));
          }

        new DefaultObservationSetTraverser(set).accept(new PrintingVisitor());
        // Runs after the traversal; clearing first would leave the visitor only the set's own
        // three calls.
        set.clear();
      }
  }
