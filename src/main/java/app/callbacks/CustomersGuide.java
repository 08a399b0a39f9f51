/*
 * Defines the Customers tour as a static value, built once when the class loads. It takes the user
 * from the customer list into the new customer form, fills the form with sample data, saves, and
 * then opens the saved record. Steps in Do mode carry a route check (RouteEquals or
 * RouteStartsWith), and AutoDrive steps carry a list of actions run against the form. Steps with
 * neither only point at an element and show text. Later steps refer back to data typed in earlier
 * ones, so the order of the list carries meaning.
 */
package app.callbacks;

import java.util.List;

import app.util.ListBuilders;
import kotlin.collections.CollectionsKt;

public abstract class CustomersGuide {
    public static final Tour customersGuide;
    static {
        // Both opening steps name the customers route and have no mode, route check or actions, so
        // they only explain what is already on screen.
        TourStep introStep = new TourStep("Every customer you've quoted or worked for lives here, with their latest job status right on the row, so you can see who's waiting on you at a glance.", "guide.customers.firstItem", null, "Everyone you work for", "customers", null, null, null, 2020);
        TourStep archiveStep = new TourStep("Archiving keeps someone's whole history without leaving them in your day to day list. They're one tap away whenever they call back. There's a search in the top bar too, and it matches phone numbers, not just names.", "guide.customers.archivedButton", null, "Old customers don't clutter", "customers", null, null, null, 2020);
        // values typed into the new customer form while the tour drives it
        List nameFields = ListBuilders.singletonList2(new Fill("guide.customer.form.name", "Alma Reyes", null, 12));
        List emailFields = CollectionsKt.listOf(new Fill[]{new Fill("guide.customer.form.email", "alma.reyes@example.com", 1100L, 4), new Fill("guide.customer.form.phone", "7205550142", 1300L, 4)});
        // The state field uses the Fill constructor that takes a boolean and a long, unlike the
        // text fields around it.
        List addressFields = CollectionsKt.listOf(new Fill[]{new Fill("guide.customer.form.street", "418 Kingsbury Ln", 900L, 4), new Fill("guide.customer.form.city", "Longmont", 900L, 4), new Fill("guide.customer.form.state", "CO", false, 1400L), new Fill("guide.customer.form.zip", "80501", 1000L, 4)});
        List notesFields = ListBuilders.singletonList2(new Fill("guide.customer.form.notes", "Side door off the driveway. Friendly dog. Home after 3pm most days.", null, 12));
        List yearFields = ListBuilders.singletonList2(new Fill("guide.customer.form.yearBuilt", "1962", null, 12));
        // expands the customer card, waits, then collapses it again
        List expandSteps = CollectionsKt.listOf(new Step[]{new PauseAction(1200L), new Run("guide.customer.expandCard"), new PauseAction(2600L), new Run("guide.customer.collapseCard")});
        // Order matters here. The Save step checks for route 'customers', which puts the user back
        // on the list. The step after it has no target element and checks a
        // 'customer/{customerId}' prefix, so the user picks the row themselves. That step's text
        // names Alma Reyes, so it must stay in line with the value in nameFields.
        List steps = CollectionsKt.listOf(new TourStep[]{
                introStep, archiveStep,
                new TourStep("Tap New Customer and we'll fill one in together.", "guide.customers.addButton", null, "Let's add someone", "customers", StepMode.Do, new RouteEquals("customer/new"), null, 1828),
                new TourStep("This is the only field that's required. Everything else can wait until you know it.", "guide.customer.form.name", null, "The name on the contract", null, StepMode.AutoDrive, null, nameFields, 1716),
                new TourStep("Email and phone are what turn into the call, text, and email buttons on their card. The email is also where estimates and invoices get sent, so it's worth getting right at the first visit.", "guide.customer.form.email", null, "How you reach them", null, StepMode.AutoDrive, null, emailFields, 1716),
                new TourStep("The address prints on estimates and invoices, and it's what the map button on their card navigates to. Type it once, never look it up again on a Monday morning.", "guide.customer.form.street", null, "Where the work is", null, StepMode.AutoDrive, null, addressFields, 1716),
                new TourStep("Gate codes, the dog, which door to use, who's actually home during the day. This is yours and your crew's only. The customer never sees it.", "guide.customer.form.notes", null, "The things you'd forget", null, StepMode.AutoDrive, null, notesFields, 1716),
                new TourStep("It tells you what you're walking into before you get there: lead paint rules on anything pre-1978, plaster instead of drywall, trim profiles that need milling to match.", "guide.customer.form.yearBuilt", null, "Year built earns its keep", null, StepMode.AutoDrive, null, yearFields, 1716),
                new TourStep("Tap Save. This takes you back to your customer list.", "guide.customer.form.save", null, "Save them", null, StepMode.Do, new RouteEquals("customers"), null, 1844),
                new TourStep("Alma Reyes is in your list. Find her and tap to open her record. Take your time, scroll if you need to, then tap Next if you'd rather skip ahead.", null, null, "Now open them", "customers", StepMode.Do, new RouteStartsWith("customer/{customerId}"), null, 1830),
                new TourStep("Call, text, email, or navigate. This row is why the contact fields were worth filling in: no hunting through your phone for a number you saved six months ago.", "guide.customer.contact", null, "One tap to reach them", null, null, null, null, 2036),
                new TourStep("Collapsed, it stays out of the way of the work. Expanded, it's the full record: address, year built, and the notes you left yourself.", "guide.customer.card", null, "The card opens up", null, StepMode.AutoDrive, null, expandSteps, 1716),
                new TourStep("Name, contact, address, and your own notes, in one place you can reach from any job.\n\nThose four tabs are where their history lives. That's the next section, and it runs on a customer who's already been through the whole process, so there's something in them worth looking at.", "guide.customer.tabs", null, "That's a customer", null, null, null, null, 2036),
        });
        // The section name 'Win the work' is one of GuideSections.sectionNames, and the tour
        // receives the step list exactly as built above.
        customersGuide = new Tour(5, "guide_customers", "Customers", "Create a customer and see what the record gives you.", "Win the work", steps);
    }
}
