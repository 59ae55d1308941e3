/*
 * A console-driven editor for grid maps, with a Swing window used only to draw the current map.
 * main runs a text menu on standard input. New Map and Load Map both build an int[column][row]
 * grid and hand it to designMap, which opens the window, redraws the grid through displayMap after
 * each command, and loops over edit, check, save and exit. Squares hold 0 open, 1 wall, 2 start or
 * 3 end, and Save writes them to Maps/NAME.apm in the order loadMap reads them back. The static
 * frame and displayArea are shared by these methods and set through createAndShowGUI, so it must
 * run before any drawing.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Content pane for the map window: a text field along the top and a scrolling text area filling
 * the center. The static fields let the static menu methods reach the current window's parts.
 */
public class PathMaker extends JPanel implements KeyListener, ActionListener {
    static JFrame frame;
    /**
     * Read-only text that displayMap clears and refills. Each new PathMaker replaces it, so
     * drawing always goes to the most recently opened window.
     */
    static JTextArea displayArea;
    static JTextField typingArea;
    static JComponent newContentPane;
    static JScrollPane scrollPane;
    /**
     * BorderLayout puts the field at PAGE_START and the scroll pane at CENTER. The pane's 640x480
     * preferred size is what frame.pack uses to size the window.
     */
    public PathMaker() {
        super(new BorderLayout());
        typingArea = new JTextField(20);
        // The key handlers below are all empty, so typing in this field changes nothing; every
        // command comes from the console.
        typingArea.addKeyListener(this);
        
        displayArea = new JTextArea();
        displayArea.setEditable(false);
        JScrollPane scrollPane = new JScrollPane(displayArea);
        scrollPane.setPreferredSize(new Dimension(640, 480));
        
        add(typingArea, BorderLayout.PAGE_START);
        add(scrollPane, BorderLayout.CENTER);
        
    }
    
    public void keyTyped(KeyEvent e) {
    }
    
    public void keyPressed(KeyEvent e) {
        
    }
    
    public void keyReleased(KeyEvent e) {
        
    }
    public void actionPerformed(ActionEvent ev) {
    }
    
    /**
     * Each call builds a new frame and a new PathMaker, which rebinds the static displayArea.
     * designMap calls it once per design session and disposes the frame on Exit.
     */
    private static void createAndShowGUI() {
        //Make sure we have nice window decorations.
        JFrame.setDefaultLookAndFeelDecorated(false);
        
        
        //Create and set up the window.
        frame = new JFrame("PathFinder Room");
        
        //Create and set up the content pane.
        JComponent newContentPane = new PathMaker();
        newContentPane.setOpaque(true); //content panes must be opaque
        frame.setContentPane(newContentPane);
        
        //Display the window.
        frame.pack();
        frame.setVisible(true);
        // The font is set after the window is shown. Courier is monospaced, so each
        // three-character cell stays under its three-character column label.
        displayArea.setFont(new Font ("Courier", Font.PLAIN, 12));
    }
    
    
    
    
    
    /**
     * Loops forever; it leaves only through Exit or through readLine at end of input. Any
     * IOException from the submenus propagates out of main.
     */
    public static void main(String args[]) throws IOException {
        
        BufferedReader stdin = new BufferedReader(new InputStreamReader(System.in));
        
        int mainMenuChoice = 0;
        
        //main menu repeats until you exit
        for(;;) {
            try {
                System.out.println("      PathMaker");
                System.out.println("PathMaker Map Editor");
                System.out.println("Casey Sample");
                System.out.println("      Main Menu");
                System.out.println("(1)New Map");
                System.out.println("(2)Load Map");
                System.out.println("(3)Instructions");
                System.out.println("(4)Exit");
                mainMenuChoice = 0;
                // A non-number throws NumberFormatException, caught below so the menu just prints
                // again. A number outside 1 to 4 runs no branch and gets the message instead.
                mainMenuChoice = Integer.parseInt(readLine(stdin));
                //main menu options
                if(mainMenuChoice == 4){System.exit(0);}
                if(mainMenuChoice == 1){newMap();}
                if(mainMenuChoice == 2){loadMap();}
                if(mainMenuChoice == 3){instructions();}
                if(mainMenuChoice<1 || mainMenuChoice>4){System.out.println("Please select a valid choice");}
            }
            catch(NumberFormatException e) {}
        }
    }
    
    // At the end of input no answer can come: PathMaker ends as Exit does rather than asking
    // again forever.
    static String readLine(BufferedReader stdin) throws IOException {
        String line = stdin.readLine();
        if(line == null){System.exit(0);}
        return line;
    }
    
    /**
     * Asks for a name, width and height, builds an all-open grid and hands it to designMap.
     * Control comes back to the main menu only after the design screen's Exit.
     */
    public static void newMap() throws IOException {
        
        BufferedReader stdin = new BufferedReader(new InputStreamReader(System.in));
        
        int mapWidth = 1;
        int mapHeight = 1;
        String mapName;
        
        // Repeats until the name is non-empty, because the name later becomes the saved file's
        // name.
        do{
            //Enter Map Name
            System.out.println("Please Enter New Map Name:");
            mapName = readLine(stdin);
            
        }while(mapName.equals(""));
        
        for(;;) {
            
            //Enter Map Width
            try {
                // A non-number leaves this loop through the exception, and the outer for starts it
                // again, so the warning reprints. A number of 1 or less repeats the prompt, and
                // any width of 2 or more breaks out.
                do {
                    System.out.println("Warning:  Creating large maps can take extreme amounts of processor power, RAM,");
                    System.out.println(" and pagefile space.  If you do not know what any of these things are, or are");
                    System.out.println("running PathMaker or Pathfinder on an older machine, it is wise to not create");
                    System.out.println("any map above size 200x200.");
                    System.out.println("Please Enter New Map Width (2 Minimum):");
                    mapWidth = Integer.parseInt(readLine(stdin));
                }while(1>=mapWidth);
                break;
            }
            catch(NumberFormatException e) {
            }
        }
        
        for(;;) {
            
            //Enter Map Height
            try {
                // Height follows the same rules as width, without the warning text.
                do {
                    System.out.println("Please Enter New Map Height (2 Minimum):");
                    mapHeight = Integer.parseInt(readLine(stdin));
                }while(1>=mapHeight);
                break;
            }
            catch(NumberFormatException e) {
            }
        }
        
        //Creating a 2D array to store pieces of the matrix
        int[][] map = new int[mapWidth][mapHeight];
        
        int mapWidthCounter = 0;
        int mapHeightCounter = 0;
        int mapHeightDis = 0;
        int mapWidthDis = 0;
        int columnCounter = 0;
        
        //set map to 0 for all squares
        for(mapHeightCounter=0; mapHeightCounter<(mapHeight); mapHeightCounter++){
            // The grid is indexed map[column][row], as displayMap, designMap and the save format
            // expect. New Java int arrays already start at 0, so the grid begins as all open
            // squares.
            for(mapWidthCounter=0; mapWidthCounter<(mapWidth); mapWidthCounter++){
                map[mapWidthCounter][mapHeightCounter]=0;
            }
            mapWidthCounter = 0;
        }
        
        
        
        
        //new map created, initialize
        System.out.println("Map with dimensions of "+mapWidth+" squares by "+mapHeight+" squares created.");
        System.out.println("[Enter] for map design screen.");
        // Waits for Enter; the typed text is discarded.
        stdin.readLine();
        
        //display map before designing
        
        //java design screen code
        if(true) {
            designMap(mapWidth, mapHeight, mapName, map);
        }
        return;
    }
    
    /**
     * Redraws the whole grid into displayArea: a header of column labels, then one line per row
     * with a label and a letter per square (O, X, S, E for 0 to 3).
     */
    public static void displayMap(int mapWidth, int mapHeight, String mapName, int[][] map) throws IOException{
        BufferedReader stdin = new BufferedReader(new InputStreamReader(System.in));
        
        // Selecting everything and replacing it with an empty string clears the previous drawing,
        // so each redraw starts from a blank area.
        displayArea.selectAll();
        displayArea.replaceSelection("");
        displayArea.append("");
        displayArea.append("Map: "+mapName+"\n");
        int mapWidthCounter = 0;
        int mapHeightCounter = 0;
        int mapHeightDis = 0;
        int mapWidthDis = 0;
        int columnCounter = 0;
        
        // Intializes columns.
        
        int columnCounterDis = 0;
        // Four spaces match the width of the row labels, such as "R1  " or "R10 ", so column
        // labels sit above their cells.
        displayArea.append("    ");
        // Labels every column except the last, which is written after the loop with the line
        // break.
        for(columnCounter=0; columnCounter<(mapWidth-1); columnCounter++){
            columnCounterDis = columnCounter;
            // Wraps the label number past 99. Traced: index 99 becomes -1 and prints "C0 ", and
            // index 100 becomes 0 and prints "C1 ".
            for(;columnCounterDis>98;) {
                columnCounterDis=columnCounterDis-100;
            }
            // "C1 " to "C9 " are padded to three characters, and "C10" to "C99" are already three,
            // matching the three-character cells.
            if(columnCounterDis<9){displayArea.append("C"+(columnCounterDis+1)+" ");}
            if(columnCounterDis>8){displayArea.append("C"+(columnCounterDis+1));}
            
        }
        // The last label is the loop's final value plus 2. For width 3 the loop ends with
        // columnCounterDis 1, so it prints "C3".
        displayArea.append("C"+(columnCounterDis+2)+"\n");
        
        for(mapHeightDis=0; mapHeightDis<(mapHeight); mapHeightDis++){
            
            // Print Rows
            if(mapHeightDis<9){displayArea.append("R"+(mapHeightDis+1)+"  ");}
            // From row 10 on, the label is one character longer, so one space instead of two keeps
            // the cells aligned.
            if(mapHeightDis>8){displayArea.append("R"+(mapHeightDis+1)+" ");}
            // Writes every cell but the last in the row, so the last one can carry the line break.
            for(mapWidthDis=0; mapWidthDis<(mapWidth-1); mapWidthDis++){
                if(map[mapWidthDis][mapHeightDis] == 0){displayArea.append("O  ");}
                if(map[mapWidthDis][mapHeightDis] == 1){displayArea.append("X  ");}
                if(map[mapWidthDis][mapHeightDis] == 2){displayArea.append("S  ");}
                if(map[mapWidthDis][mapHeightDis] == 3){displayArea.append("E  ");}
            }
            // After the inner loop mapWidthDis equals mapWidth-1, so these lines write the row's
            // last cell and end the line.
            if(map[mapWidthDis][mapHeightDis] == 0){displayArea.append("O  \n");}
            if(map[mapWidthDis][mapHeightDis] == 1){displayArea.append("X  \n");}
            if(map[mapWidthDis][mapHeightDis] == 2){displayArea.append("S  \n");}
            if(map[mapWidthDis][mapHeightDis] == 3){displayArea.append("E  \n");}
            mapWidthDis = 0;
            
        }
    }
    
    /**
     * Runs the design screen for one map until Exit. checkPassed and saved are local, so they
     * start at 0 in each session.
     */
    public static void designMap(int mapWidth, int mapHeight, String mapName, int[][] map) throws IOException{
        
        BufferedReader stdin = new BufferedReader(new InputStreamReader(System.in));
        
        // displayMap writes to the static displayArea, which is only set by the constructor run
        // here, so this must come before the first displayMap. Each call opens a new window, which
        // Exit closes.
        createAndShowGUI();
        
        
        int checkPassed = 0;
        int saved = 0;
        int designMenuChoice = 0;
        
        //main design menu repeats until you exit
        for(;;) {
            // Reset before parsing so that a non-number leaves the choice at 0. No branch then
            // runs, and the loop only redraws the map and asks again.
            designMenuChoice = 0;
            try {
                //java call to display map
                displayMap(mapWidth,mapHeight,mapName,map);
                
                System.out.print("(1)Edit Square (2)Check Start/End (3)Save Map (4)Exit: ");
                designMenuChoice = Integer.parseInt(readLine(stdin));
                
                
            }
            catch(NumberFormatException e) {
            }
            
            //Check for start and end in map
            if(designMenuChoice == 2){
                System.out.println("NOTE: CHECKING CANNOT GUARANTEE THAT A USABLE PATH EXISTS FROM MAP START");
                System.out.println("TO MAP END");
                int errorW = 0;
                int errorH = 0;
                int startLoc = 0;
                int endLoc = 0;
                // Scans every square, row by row, printing each start and end with 1-based column
                // and row and counting them.
                for(errorH=0; errorH<(mapHeight); errorH++) {
                    for(errorW=0; errorW<(mapWidth); errorW++) {
                        if(map[errorW][errorH] == 2){System.out.println("Start at Column "+(errorW+1)+", Row "+(errorH+1));startLoc++;}
                        if(map[errorW][errorH] == 3){System.out.println("End at Column "+(errorW+1)+", Row "+(errorH+1));endLoc++;}
                    }
                    errorW = 0;
                    
                }
                System.out.println("Starts:"+startLoc);
                System.out.println("Ends:"+endLoc);
                // Any failed rule sets checkPassed to 0, and only exactly one start and one end
                // sets it to 1, so Save goes through without a warning only after a passing check.
                if(startLoc == 0){System.out.println("Error: No Start Location");checkPassed=0;}
                if(startLoc > 1){System.out.println("Error: Multiple Start Locations");checkPassed=0;}
                if(endLoc == 0){System.out.println("Error: No End Location");checkPassed=0;}
                if(endLoc > 1){System.out.println("Error: Multiple End Locations");checkPassed=0;}
                // For example, one start and two ends prints "Multiple End Locations" and leaves
                // checkPassed at 0.
                if(startLoc == 1 && endLoc == 1){System.out.println("Pass: Map has a beginning and an end.");checkPassed=1;}
                // Pauses until Enter so the results can be read before the menu prints again.
                stdin.readLine();
            }
            //exits designer, returns to main menu
            if(designMenuChoice == 4){
                // saved is 0 when the map has changed since the last save, 1 when it is saved or
                // Exit has already warned. It starts at 0, so even an unedited map needs Exit
                // twice; the first press only warns and sets 1.
                if(saved == 0){
                    System.out.println("Map Has Been Altered Since Last Save.  Select \"Exit\" again to exit.");
                    saved = 1;
                    stdin.readLine();
                    continue;
                } else { frame.dispose(); return;}
            }
            
            //edit map square
            if(designMenuChoice == 1) {
                //set square options
                //changes square column info
                for(;;) {
                    int columnChange;
                    try{
                        System.out.print("Square Column?");
                        columnChange = Integer.parseInt(readLine(stdin));
                        // A column outside 1 to mapWidth, or a non-number, repeats the column
                        // prompt. A valid column moves on to the row prompt.
                        if(columnChange>0 && columnChange<=mapWidth){
                            int rowChange;
                            //changes square row info
                            for(;;) {
                                try{
                                    System.out.print("Square Row?");
                                    rowChange = Integer.parseInt(readLine(stdin));
                                    // Rows are checked against 1 to mapHeight in the same way,
                                    // repeating the row prompt until one fits.
                                    if(rowChange>0 && rowChange<=mapHeight){
                                        int whatChange;
                                        //changes square state
                                        for(;;) {
                                            try{
                                                System.out.print("Change to: (0)Open (1)Wall (2)Start (3)End ");
                                                whatChange = Integer.parseInt(readLine(stdin));
                                                if(whatChange<4 && whatChange>-1){
                                                    // The 1-based column and row become 0-based indices.
                                                    // Any change marks the map unsaved, so the next Exit
                                                    // warns first.
                                                    map[columnChange-1][rowChange-1]=whatChange;
                                                    saved = 0;
                                                    break;
                                                }
                                            }
                                            catch(NumberFormatException e) {
                                            }
                                            
                                        }
                                        // Each break leaves one prompt loop, so one full edit
                                        // returns to the design menu and the map is redrawn.
                                        break;
                                    }
                                }
                                catch(NumberFormatException e) {
                                }
                            }
                            break;
                            
                            
                        }
                        
                    }
                    catch(NumberFormatException e) {
                    }
                }
            }
            
            
            
            
            
            //checks for proper start and end, then saves map
            //Saves map to maps directory using map name given earlier
            if(designMenuChoice == 3){
                try{
                    // checkPassed 0 means the start/end check has not passed. The first Save then
                    // only warns and sets 1 so the next Save writes; editing a square does not
                    // reset it.
                    if(checkPassed == 0){
                        System.out.println("WARNING: MAP HAS NOT PASSED START/END ERROR CHECK.");
                        System.out.println("         MAP MAY BE UNUSABLE");
                        System.out.println("Select \"Save\" again to save map");
                        checkPassed = 1;
                        continue;
                    }
                    // Set before the file is written, so an Exit right after Save leaves at once.
                    saved=1;
                    System.out.println("Saving map...");
                    //save map below
                    
                    FileOutputStream out = new FileOutputStream("./Maps/"+mapName+".apm");
                    PrintStream p = new PrintStream( out );
                    
                    // File format: one value per line, starting with the name, the width and the
                    // height.
                    p.println(mapName);
                    p.println(mapWidth);
                    p.println(mapHeight);
                    int widthCounter = 0;
                    int heightCounter = 0;
                    
                    //cycle through map info and save tilles
                    for(heightCounter=0; heightCounter<(mapHeight); heightCounter++){
                        for(widthCounter=0; widthCounter<(mapWidth); widthCounter++){
                            // Squares follow row by row, left to right. For a 2x2 map the order is
                            // (C1,R1), (C2,R1), (C1,R2), (C2,R2), which is the order loadMap
                            // reads.
                            p.println(map[widthCounter][heightCounter]);
                        }
                        widthCounter = 0;
                    }
                    p.close();
                    
                }
                catch (FileNotFoundException e){
                    // Raised when the Maps folder is missing or the name can't be opened as a
                    // file; the design loop goes on. Other IOExceptions leave designMap.
                    System.out.println("Error: AudioPath Map Location Does Not Exist");
                }
                
            }
            
        }
        
        
        
        
        
    }
    /**
     * Reads a saved map by name and opens it in the design screen. A missing file prints "File Not
     * Found"; any other failure prints "Error: " with the exception, then control returns to the
     * main menu.
     */
    public static void loadMap() throws IOException, FileNotFoundException{
        BufferedReader stdin = new BufferedReader(new InputStreamReader(System.in));
        
        int heightCounter = 0;
        int widthCounter = 0;
        int width;
        int height;
        String name="";
        
        
        
        try {
            try{
                System.out.println("Enter Saved Map Name:");
                name = stdin.readLine();
                FileInputStream fstream = new FileInputStream("./Maps/"+name+".apm");
                DataInputStream in = new DataInputStream(fstream);
                int[][]map;
                try {
                    // The name stored in the file replaces the typed one and is the name used for
                    // later saves.
                    name = in.readLine();
                    System.out.println(name);
                    width = Integer.parseInt(in.readLine());
                    System.out.println(width);
                    height = Integer.parseInt(in.readLine());
                    System.out.println(height);
                    // Width and height come straight from the file, and the grid is sized from
                    // them.
                    map=new int[width][height];
                
                
                    //fills map array with file data
                    //cycle through map info and save tilles
                    for(heightCounter=0; heightCounter<(height); heightCounter++){
                        for(widthCounter=0; widthCounter<(width); widthCounter++){
                            // If the file has too few lines, readLine returns null and parseInt
                            // throws NumberFormatException, which the outer Throwable handler
                            // prints.
                            map[widthCounter][heightCounter]=Integer.parseInt(in.readLine());
                        }
                        widthCounter = 0;
                    }
                } finally {
                    //map data loaded or not, now close input reader
                    in.close();
                }
                //java call to design screen
                designMap(width,height,name,map);
                
                
                
                
            }
            catch (FileNotFoundException e){
                System.out.println("File Not Found");
            }
            
        }
        catch (Throwable e){
            System.out.println("Error: "+e);
        }
    }
    
    /**
     * Prints the instructions and returns straight to the main menu; nothing is read from input.
     */
    public static void instructions() throws IOException {
        BufferedReader stdin = new BufferedReader(new InputStreamReader(System.in));
        
        System.out.println("      Instructions");
        System.out.println("Main Menu: (1)New Map asks for a name, a width and a height (2 minimum) and opens");
        System.out.println("the design screen. (2)Load Map opens a saved map by its name. (3)Instructions");
        System.out.println("shows this. (4)Exit leaves PathMaker.");
        System.out.println("Design screen: (1)Edit Square asks for a column, a row and what the square");
        System.out.println("becomes: (0)Open (1)Wall (2)Start (3)End. A map needs one start and one end.");
        System.out.println("(2)Check Start/End looks for them. (3)Save Map writes Maps/NAME.apm, which");
        System.out.println("PathFinder loads when NAME is entered. (4)Exit goes back to the main menu.");
        System.out.println("Save warns once unless the check has passed; Exit warns once unless just saved.");
        
    }
    
    
}
