/*
 * Shows a fragment whose RecyclerView first lists six fixed community services and can swap in a
 * list of sermons, fetched as JSON over HTTP by the nested LoadAllSermons task. A tap on a service
 * row picks a title, description and up to three phone numbers by row position and opens GroupDesc
 * with them. A tap on a sermon row passes that row's pastor name, verses and date to
 * SingleItemViewSermons. The task shows sermons cached in TinyDB first, then downloads them,
 * rewrites the cache and replaces the adapter, and shows the cache again if the download throws.
 * Each adapter swap adds an item touch listener and none is removed, so each listener acts only
 * while its own adapter is attached.
 */
package kenyan.anonymous.srteam;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * onCreateView, checkListExistence and the LoadAllSermons task share these fields; sermonList, the
 * temp lists and the per-item strings are also written from the task's background thread.
 */
public class ServicesFragment extends Fragment {

    /**
     * The inflated layout, returned from onCreateView and searched for the ad and list views.
     */
    View rootview;
    /**
     * The one list on screen; its adapter is replaced rather than a second list being added.
     */
    RecyclerView myRecyclerView;
    /**
     * The six service labels; their order fixes the positions the tap switch in onCreateView
     * relies on.
     */
    ArrayList<String> arrayList;
    /**
     * Taken from the container in onCreateView, so checkListExistence and the task can only run
     * after onCreateView has set this, tinyDB and myRecyclerView.
     */
    Context thiscontext;
    /**
     * Whichever adapter was attached last, reassigned at each swap.
     */
    private RecyclerView.Adapter mAdapter;
    /**
     * Created in onPreExecute and dismissed on both branches of onPostExecute.
     */
    private ProgressDialog pDialog;
    // All Static variables
    private static String url_all_sermons = "http://203.0.113.10/~appuser/cit/scripts/getallsermons.php";

    // JSON node keys
    private static final String TAG_SUCCESS = "success";
    private static final String TAG_SERVICES = "services";
    /**
     * TAG_PASTORNAME and TAG_DATE serve as JSON node names, row map keys and TinyDB list keys all
     * at once. checkListExistence spells them as the literals "pastorname" and "createdat", so the
     * constants and those literals must stay equal.
     */
    private static final String TAG_PID = "pid";
    private static final String TAG_PASTORNAME = "pastorname";
    /**
     * Verses are read with this name but stored under the key "Test" in both the row maps and the
     * cache.
     */
    private static final String TAG_VERSES = "verses";
    private static final String TAG_NOTES="notes";
    private static final String TAG_DATE="createdat";

    /**
     * Scratch values, overwritten for each JSON item in doInBackground.
     */
    private String date,name,verses,notes;
    ListView lv;
    /**
     * Holds the sermon cache as three parallel string lists keyed "pastorname", "Test" and
     * "createdat".
     */
    TinyDB tinyDB;
    /**
     * Parallel lists: index i in each one belongs to the same sermon, and the lists are saved to
     * TinyDB together.
     */
    ArrayList<String> tempName,tempDate,tempTest;
    /**
     * Rows for the sermon adapter, each a map with keys pastorname, Test and createdat; touch
     * listeners index it by the tapped row position.
     */
    ArrayList<HashMap<String,String>> sermonList;
    SharedPreferences savedList;

    // Creating JSON Parser object
    JSONParser jParser = new JSONParser();
    /**
     * The map of the sermon row tapped last, replaced on each tap.
     */
    HashMap<String, String> resultp = new HashMap <String, String> ();

    /**
     * The sermon array from the last response whose success value was 1.
     */
    JSONArray services = null;
    /**
     * Set to 1 once cached sermons are shown and their listener is registered, and to 0 when any
     * cache list is empty; if the listener setup throws, it keeps its previous value.
     */
    int exists = 0;

    /**
     * Builds the services screen: it loads a banner ad, fills the list with the six fixed labels
     * and registers the tap handler that opens a service's details.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        thiscontext=container.getContext();
        tinyDB=new TinyDB(thiscontext);
        rootview = inflater.inflate(R.layout.activity_groups, container, false);
        //Gets the advert view
        AdView mAdView = (AdView) rootview.findViewById(R.id.adView);
        //creates a request for an advert
        AdRequest adRequest = new AdRequest.Builder().build();
        //loads the advert request to the Advert view or showcase
        mAdView.loadAd(adRequest);

        myRecyclerView = (RecyclerView) rootview.findViewById(R.id.myRecyclerView);
        //This ensures the layout of the recycler view are fixed
        myRecyclerView.setHasFixedSize(true);

        //Create a Layout manager to for handling layout and scrolling interaction
        RecyclerView.LayoutManager myLayoutManager = new LinearLayoutManager(getActivity().getBaseContext());
        myRecyclerView.setLayoutManager(myLayoutManager);


        // Position 0 is Ambulance Services through position 5, BreakDown Services; reordering or
        // inserting a label needs the matching switch case moved too.
        arrayList = new ArrayList<String>();
        arrayList.add("Ambulance Services");
        arrayList.add("Wedding Services");
        arrayList.add("Fire Response Unit");
        arrayList.add("Hearse Services");
        arrayList.add("Clean Water");
        arrayList.add("BreakDown Services");
        mAdapter = new myRecyclerViewAdapterGroups(getActivity().getBaseContext(),arrayList);
        myRecyclerView.setAdapter(mAdapter);

        // onSingleTapUp returns true, so gestureDetector.onTouchEvent returns true on the finger
        // lift of a tap and false on touch down or a drag; the listener below therefore reacts
        // only to taps.
        final GestureDetector gestureDetector = new GestureDetector(getActivity().getBaseContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }

        });
        //The touch event goes here
        myRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // findChildViewUnder gives null when the touch falls between rows or past the last
                // row.
                View view = rv.findChildViewUnder(e.getX(), e.getY());
                // Both a child under the touch point and a single tap are needed, and only while the
                // services list is on screen; a touch between rows finds no child and is ignored.
                if(view != null && rv.getAdapter() instanceof myRecyclerViewAdapterGroups && gestureDetector.onTouchEvent(e)) {
                    //get the element number of the selected item
                    int pos = myRecyclerView.getChildPosition(view);

                    // These start empty; a service with one number, such as case 1, sends contact1
                    // and contact2 as empty extras.
                    String title="",description="",contact="",contact1="",contact2="";


                    // Example: a tap on the third row gives pos 2, which selects the fire response
                    // text and a single contact number.
                    switch(pos){

                        case 0:
                            title="Ambulance Services";
                            description="The Kenyan constitution makes it clear that each citizen should have access to better medical care. This calls for equipping medical centres with adequate equipment and staff. Cases of medical emergency crop up every other time and whenever they do, quick evacuation is critical to saving the life of the patient. It is unfortunate that majority of these cases happen in far flung places that will require the services of an ambulance to transport the patient to the nearest medical facility.\n\n Ambulance services are expensive; you will agree with me on this especially if you have ever had a situation that required their services. Just the other day, it was all over the press that Red Cross was working on modalities of leasing their ambulances to the county governments at a whooping cost of Ksh. 600,000 per month! At such costs, I don’t think the ambulances will be serving those who really need their service as it will be a reserve for a few wealthy individuals. Most Kenyans do not even have a medical insurance that can cater for such emergencies.\n\n Jamii help squad relieves the burden off the backs of the poor Nairobi residents by not only availing a fleet of fully equipped ambulances for emergency medical evacuation, but also adequately staffing the mobile facility to offer professional medical care in transit at absolutely no cost. This comes as a big relief to the Nairobi residents who can now be rest assured that their medical emergencies will be adequately taken care of without worrying about footing the bill.\n\nIncase you have a situation that requires an ambulance service, just contact Jamii Help Squad.\n\n";
                            contact="0700000001";
                            contact1="0700000002";
                            contact2="0700000003";
                            break;
                        case 1:
                            title="Wedding Services";
                            description="For those who are tying the knot, we have a fleet of three H2 hummers, four S-class Mercedes Benz and the Senator’s personal gold plated Land cruiser V8. These shall be provided to you free of charge; you’ve got to love this!";
                            contact="0700000003";
                            break;

                        case 2:
                            title="Fire Response Unit";
                            description="Fire disasters are always unpredictable but in the event of its occurrence, great losses are incurred and sometimes lives are lost. Take the recent JKIA fire breakout that is still fresh in our minds for instance, property worth so much value went up in smoke in a matter of hours.jkiafire Many people lost their businesses in the inferno and the airline suffered a big dent in its finances. This happened despite the airport having some of the best fire fighting equipment around and enough financial muscle to marshal the support of other private firefighters who could help to arrest the damage.\n\n" +
                                    "Such an incident occurring in places like Kibera, or Mathare would leave a streak of deaths due to accessibility problems. The few fire fighting equipment provided by the government are large and therefore have a hard time navigating the narrow streets in these areas. Just in case they manage to reach the scene in time, another problem of water shortage almost always crop up, rendering the service ineffective. The few fire engines provided by the government cannot effectively meet the demand.\n\n"+
                                    "The cost of procuring the services of a private company to help in fire fighting is beyond reach for many businesses and individuals. Those who can afford such services have put in place fire mitigation measures and therefore, the odds of occurrence of an inferno are pretty much reduced. This leaves the vulnerable group who would rather watch their property go up in flames helplessly rather than call for help from a private company to help put out the fire because they simply cannot afford it.\n\n"+
                                    "Jamii Help Squad therefore comes in to bridge this gap by putting in place our all terrain vehicles (ATV) fire engines. These fire engines, unlike the regular fire engines you see in town, are much smaller in size and are considerably more effective due to their ability to easily navigate the narrow streets to reach the burning premises in time to put out the fire and prevent further damage. Our fire engines are efficient due to their sizes which facilitates maneuverability of the narrow streets, and we will offer you this service absolutely free.\n\n \n"+
                                    "\n" +
                                    "Our fire engines are always fully equipped and on standby to respond to any fire disaster.fire truck operators\n" +
                                    "\n" +
                                    "Our firefighting staff are well trained to handle fire disasters effectively and are always on standby waiting for any distress call. \n" +
                                    "\n" +
                                    "\n" +
                                    "Our all terrain vehicle (ATV) fire engines are small and effective, navigating the narrow streets to reach the scene in time to arrest the fires before they grow big. This makes them very effective in mitigating fire disasters";
                            contact="0700000003";
                            break;
                        case 3:
                            title="Hearse Services";

                            description="Death is a rogue visitor that comes with his own chair into your house uninvited. It is not only a very sad misfortune but also a very expensive thing when it occurs. It is a very bad thing that robs us of our loved ones and leave us grieving for a long period of time. Death is particularly expensive because most of the time, it comes at a time when we have spent almost all our resources seeking medical help for those we love. It is unfortunate but inevitable event that we have to embrace though we can’t prepare for it enough because none of us knows when we might cease to live.\n\n"+
                                    "\n" +
                                    "Typically, an average hearse that would give a befitting funeral service to a departed person costs something north of Ksh. 100,000. Yo will agree with me that this is not within the range of most people, given that most of the time they are still left with hospital bills to foot. It comes as a relief therefore that jamii help squad is stepping in to help carry the burden for families by helping them give a befitting sendoff to their departed loved one.\n\n"+
                                    "Jamii help squad hearse service will help Nairobi county residents ferry their departed loved ones to any part of the country for burial free of charge. We believe this will lift a very heavy burden off their backs and in a way condole with them in their grief.";
                            contact="0700000004";
                            contact1="0700000002";
                            contact2="0700000003";
                            break;
                        case 4:
                            // The title sent for this row differs from its list label "Clean
                            // Water"; case 5 differs in the same way from "BreakDown Services".
                            title="Clean Water Services";

                            description="Clean water is an indispensable aspect of life, necessary for for its very existence. Every human being needs clean water on a daily basis to be able to carry out their activities and maintain a healthy lifestyle. You can imagine the level of disaster that water shortage would wreak in Nairobi!\n\n"+
                                    "It is unfair that some residents of Nairobi would go for several days without water because it is not only straining their already tight budget, but also exposing them (and by extension the greater Nairobi) to very serious health risks. Water vendors have been known to exploit wananchi by selling water at very high prices and sometimes the source of the water they sell cannot be verified. Jamii help squad has initiated a project of helping unfortunate Nairobians get access to portable water via water tankers.\n\n" +
                                    "I have said before that we have to do what we can for our country to make it the place we will be very glad to call home. The kind of place we will love our children to play in and a clean place with healthy citizens. Jamii help squad has therefore availed two water tankers that will ferry portable water to the estates that are badly hit by water shortage emergencies. This is a free service and the residents wont pay a single cent for every litre of water delivered to them.\n\n";
                            contact="0700000005";
                            break;
                        case 5:
                            title="Emergency breakdown";
                            description=" It is very annoying for your vehicle to give up on you in the middle of nowhere when you were not expecting it. It is even more depressing to imagine that you are going to fork out large sums of money to foot the unprecedented bill. Towing your car to the garage to be repaired is a very expensive affair that will leave a remarkable dent on your financial statement because the towing service has become very expensive. The service providers run the show in this sector and you have to play by their rules because you are in desperate need. They are aware of your desperate situation and will exploit it to milk every coin out of you.index55\n\n" +
                                    "The joy of every motorist is to reach their destination safe and sound. Safety should be affordable to every person and everyone should be reassured that their vehicle will not be vandalized should they get a break down. Jamii help squad will help you move your vehicle to the nearest petrol station or your house to ensure the safety of you and your vehicle is reassured. The best part of the deal is that you wont have to pay a dime for the towing service because jamii help squad makes it absolutely free.\n\n"+
                                    "Curbing drunk driving\n" +
                                    "towing vehicleDrunk driving is an evil that has claimed several lives have been lost due to drunk driving. To curb this, we have availed free towing services. You only need to contact jamii help squad, and the tow truck will carry your vehicle to your gate or a petrol station of your choice. Do not risk your life and those of other road users by driving under the influence of alcohol; you now have free service at your disposal, utilize it so that we can all be safe. If you are drunk, don’t drive; contact jamii help squad and we’ll take you home safely free of charge.\n" +
                                    "\n" +
                                    " \n" +
                                    "\n" +
                                    "Our team is ready to help you, contact us for free services today.";
                            contact="0700000006";
                            contact1="0700000007";
                            break;

                        // Any other position leaves title at its initial empty literal.
                        default:
                            break;


                    }


                    // All five extras are set even when empty, so the receiving screen always gets
                    // every key.
                    Intent desc=new Intent(getActivity().getBaseContext(), GroupDesc.class);
                    desc.putExtra("title",title);
                    desc.putExtra("contact",contact);
                    desc.putExtra("contact1",contact1);
                    desc.putExtra("contact2",contact2);
                    desc.putExtra("description",description);
                    // Only the default case leaves title holding the initial empty literal, so
                    // only then is the launch skipped.
                    if(title!=""){
                        startActivity(desc);}

                }
                // Returning false leaves the gesture with the RecyclerView, so scrolling keeps
                // working while the tap is still acted on.
                return false;
            }

            // RecyclerView calls this only after onInterceptTouchEvent returns true, which this
            // listener never does.
            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }
        });

        return rootview;
    }

    /**
     * Shows cached sermons if the cache holds all three lists, and registers a tap listener for
     * them. It must run on the UI thread because it sets the adapter; it is called from
     * onPreExecute and from the failure branch of onPostExecute, which both run there.
     */
    private void checkListExistence(){

        // All three lists must be non-empty. Otherwise the current adapter stays, whether services
        // or sermons, and exists becomes 0.
        if(tinyDB.getListString("pastorname").size()!=0&&tinyDB.getListString("Test").size()!=0&&tinyDB.getListString("createdat").size()!=0){
            tempName=new ArrayList<String>();
            tempTest=new ArrayList<String>();
            tempDate=new ArrayList<String>();
            // The row count comes from the pastorname list alone, and the loop reads Test and
            // createdat at the same index; doInBackground keeps the three lists the same length by
            // adding to each for every item before saving.
            final int TempNameCount=tinyDB.getListString("pastorname").size();

            sermonList = new ArrayList<HashMap<String, String>>();
            // One row per cached sermon, in the cached order.
            for(int i=0;i<TempNameCount;i++){
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("pastorname", tinyDB.getListString("pastorname").get(i));
                map.put("Test",tinyDB.getListString("Test").get(i));
                map.put("createdat",tinyDB.getListString("createdat").get(i));
                // adding HashList to ArrayList
                sermonList.add(map);
            }
            mAdapter=new myRecyclerViewAdapterSermons(thiscontext,sermonList);
            // The final local lets the listener compare by identity. It stays registered after
            // later swaps but does nothing once another adapter is attached.
            final RecyclerView.Adapter cachedAdapter=mAdapter;
            myRecyclerView.setAdapter(mAdapter);
            try{
                final GestureDetector gestureDetector = new GestureDetector(getActivity().getBaseContext(), new GestureDetector.SimpleOnGestureListener() {
                    @Override public boolean onSingleTapUp(MotionEvent e) {
                        return true;
                    }

                });
                //The touch event goes here
                myRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                    @Override
                    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                        View view = rv.findChildViewUnder(e.getX(), e.getY());
                        if(view != null && rv.getAdapter()==cachedAdapter && gestureDetector.onTouchEvent(e)) {
                            //get the element number of the selected item
                            int pos = myRecyclerView.getChildPosition(view);

                            // The row's three values go out as extra1, extra2 and extra3, the
                            // names SingleItemViewSermons reads for pastor, verses and date.
                            resultp= sermonList.get(pos);

                            // Starting new intent
                            Intent intent=new Intent(getActivity().getBaseContext(), SingleItemViewSermons.class);
                            intent.putExtra("extra1",resultp.get("pastorname"));
                            intent.putExtra("extra2", resultp.get("Test"));
                            intent.putExtra("extra3",resultp.get("createdat"));
                            // The activity is started from a base context rather than an Activity,
                            // and Android requires FLAG_ACTIVITY_NEW_TASK for that.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            getActivity().getBaseContext().startActivity(intent);

                        }
                        // As in the services listener, false keeps scrolling with the
                        // RecyclerView.
                        return false;
                    }

                    @Override
                    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

                    }
                });
                // This line is reached only if building the detector and registering the listener
                // did not throw.
                exists=1;
            }
            catch (Exception e){
                // The cached adapter is already attached at this point, so a failure here leaves
                // rows showing that do not respond to taps.
                e.printStackTrace();
                Log.d("CRASSSSSSSSSSSSSSSSHHHHHHHHHHHHHHH","ERRRRRRRRORRRRRRR"+e.getMessage());
            }
        }else{
            // No cached rows; the adapter is left as it was.
            exists=0;
        }
    }

    /**
     * Request code 100 finishes the host activity and starts it again with its own launch intent,
     * which rebuilds this fragment from scratch; other request codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // if request code 100
        if (requestCode == 100) {
            // reload this screen again
            Intent intent = getActivity().getIntent();
            getActivity().finish();
            startActivity(intent);
        }

    }

    /**
     * Background Async Task to Load all sermons by making HTTP Request
     * */
    class LoadAllSermons extends AsyncTask<String, String, String> {

        /**
         * Set only when doInBackground catches an exception; onPostExecute uses it to choose
         * between the downloaded list and the cache. A null response or a success value other than
         * 1 leaves it null.
         */
        private Exception mException;
        /**
         * Before starting background thread Show Progress Dialog
         * */


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Cached sermons are attached before the dialog appears, so the last saved list sits
            // behind the dialog while the download runs.
            checkListExistence();
            pDialog = new ProgressDialog(thiscontext);
            Log.d("AsyncTask!","Showing dialog now!");
            pDialog.setMessage("Loading Sermons.Please wait ...");
            pDialog.setIndeterminate(false);
            pDialog.show();
        }

        /**
         * getting All sermons from url
         * */
        protected String doInBackground(String... args) {
            // Building Parameters
            sermonList = new ArrayList<HashMap<String, String>>();
            // The GET request carries no query parameters.
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            // getting JSON string from URL

            try{
                // A null result is reported by toast rather than through mException.
                JSONObject json = jParser.makeHttpRequest(url_all_sermons, "GET", params);



                // Check your log cat for JSON reponse
                if(json!=null) {
                    Log.d("All Sermons : ", json.toString());
                    try {
                        // Checking for SUCCESS TAG
                        int success = json.getInt(TAG_SUCCESS);

                        // getInt throws JSONException when the key is absent, which sets
                        // mException; a value such as 0 takes the no-sermons branch and leaves
                        // sermonList empty.
                        if (success == 1) {
                            // sermons found
                            // Getting Array of Sermons
                            services = json.getJSONArray(TAG_SERVICES);

                            // Fresh lists for each download, so the cache is replaced rather than
                            // appended to.
                            tempName = new ArrayList<String>();
                            tempTest = new ArrayList<String>();
                            tempDate=new ArrayList<String>();
                            // looping through All Sermons
                            for (int i = 0; i < services.length(); i++) {
                                JSONObject c = services.getJSONObject(i);

                                // Storing each json item in variable
                                date = c.getString(TAG_DATE);
                                // getString throws JSONException for a missing key and ends the
                                // loop. Example: with five items and the third lacking verses,
                                // rows and cache keep items 0 and 1, mException is set, and
                                // onPostExecute shows that two-item cache.
                                name = c.getString(TAG_PASTORNAME);
                                verses = c.getString(TAG_VERSES);
                                notes=c.getString(TAG_NOTES);
                                // creating new HashMap
                                Log.d("CHECKING PROGRESS : ", "WORKING ");
                                HashMap<String, String> map = new HashMap<String, String>();

                                // adding each child node to HashMap key => value
                                map.put(TAG_PASTORNAME, name);
                                tempName.add(name);
                                // Stored under "Test" in both the map and the cache;
                                // SingleItemViewSermons receives it as extra2.
                                map.put("Test", verses);
                                tempTest.add(verses);
                                map.put(TAG_DATE,""+date);
                                tempDate.add(""+date);
                                // adding HashList to ArrayList
                                sermonList.add(map);

                                // The cache is rewritten after every item, with lengths 1, 2, 3
                                // for a three-item array, so it ends holding all items. An empty
                                // array writes nothing and keeps the previous cache.
                                tinyDB.putListString(TAG_PASTORNAME, tempName);
                                tinyDB.putListString("Test", tempTest);
                                tinyDB.putListString(TAG_DATE,tempDate);


                            }
                        } else {
                            // no sermons found
                            publishProgress("There are no sermons on the system yet,Please check later");

                        }
                    } catch (JSONException e) {
                        mException = e;
                        e.printStackTrace();
                    }
                }
                else{
                    // publishProgress hands the message to onProgressUpdate on the UI thread.
                    publishProgress("The JSON WAS NOT FORMED.....RETURNED NULL....HANDLE ME AMA NIANZE DRAMA");
                }
            }
            catch (Exception e){
                e.printStackTrace();
                mException=e;
            }
            // The result is unused; onPostExecute reads mException and sermonList instead.
            return null;
        }

        /**
         * Shows the toasts that doInBackground asks for; a toast needs the UI thread.
         */
        @Override
        protected void onProgressUpdate(String... messages) {
            // Each publishProgress call passes one message, so only the first element is shown.
            Toast.makeText(getActivity().getApplicationContext(), messages[0], Toast.LENGTH_LONG).show();
        }


        @Override
        protected void onPostExecute(String file_url) {

            // updating UI after the background thread

            if(mException==null){// Sermons loaded successfully
                // The success branch also covers a null response and a success value other than 1,
                // because neither sets mException.
                pDialog.dismiss();
                // sermonList is the list doInBackground built, and it is empty in those two cases,
                // so the empty list replaces any cached rows shown in onPreExecute.
                mAdapter=new myRecyclerViewAdapterSermons(thiscontext,sermonList);
                // Same identity pattern as in checkListExistence: this listener acts only while
                // this adapter is attached.
                final RecyclerView.Adapter loadedAdapter=mAdapter;
                myRecyclerView.setAdapter(mAdapter);
                try{
                    final GestureDetector gestureDetector = new GestureDetector(getActivity().getBaseContext(), new GestureDetector.SimpleOnGestureListener() {
                        @Override public boolean onSingleTapUp(MotionEvent e) {
                            return true;
                        }

                    });
                    //The touch event goes here
                    myRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                        @Override
                        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                            View view = rv.findChildViewUnder(e.getX(), e.getY());
                            if(view != null && rv.getAdapter()==loadedAdapter && gestureDetector.onTouchEvent(e)) {
                                //get the element number of the selected item
                                int pos = myRecyclerView.getChildPosition(view);

                                resultp= sermonList.get(pos);

                                // Starting new intent
                                Intent intent=new Intent(getActivity().getBaseContext(), SingleItemViewSermons.class);
                                // These constants equal the literals checkListExistence uses, so
                                // both listeners send the same extras.
                                intent.putExtra("extra1",resultp.get(TAG_PASTORNAME));
                                intent.putExtra("extra2", resultp.get("Test"));
                                intent.putExtra("extra3",resultp.get(TAG_DATE));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                getActivity().getBaseContext().startActivity(intent);
                            }
                            return false;
                        }

                        @Override
                        public void onTouchEvent(RecyclerView rv, MotionEvent e) {

                        }
                    });

                }
                catch (Exception e){
                    // Only logged; the downloaded adapter is already attached, so its rows are
                    // shown without a working tap listener.
                    Log.d("CRASSSSSSSSSSSSSSSSHHHHHHHHHHHHHHH","ERRRRRRRRORRRRRRR"+e.getMessage());
                }
            }
            else {
                // Failure branch: the dialog closes, a toast asks for a connection, and the cache
                // is shown again. It may have been partly rewritten before the exception.
                pDialog.dismiss();
                 Toast.makeText(thiscontext, "Please make sure you have a working internet connection", Toast.LENGTH_LONG).show();
                checkListExistence();
            }

        }

    }

}
