/*
 * Runs a ten-question multiple-choice quiz from a bundled XML resource. onCreate parses the text
 * of the quest, ans and choice1 to choice4 tags into six parallel lists, so one index k selects a
 * question, its four options and its answer. It then shows the entry at a random starting index.
 * Each tap on an option adds one to right when that button's text equals the answer, then draws an
 * index not yet in random_nos and advances total_quest. After the tenth answer the layout is
 * replaced by a result screen showing right out of ten.
 */
package com.si.atg.implementaion;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Random;

import org.xmlpull.v1.XmlPullParser;

public class Quiz extends Activity implements View.OnClickListener {
	/**
	 * Because it is static, the score is shared by every Quiz instance in the process, and
	 * onCreate resets it to zero.
	 */
	static int right =0;
	Button option1,option2,option3,option4;
	TextView question;
	/**
	 * Counts the questions shown so far, starting at 1 for the one displayed by onCreate.
	 */
	int total_quest=1;
	ArrayList<String> questions_list,option_list_1,option_list_2,option_list_3,option_list_4,answer;
	RelativeLayout background;
	Random r=new Random();
	/**
	 * Index of the current question, drawn when the instance is constructed, before onCreate runs.
	 */
	int k=r.nextInt(100);
	ArrayList<Integer> random_nos;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quiz); 
		right=0;

		option1=(Button)findViewById(R.id.option1);
		option2=(Button)findViewById(R.id.option2);
		option3=(Button)findViewById(R.id.option3);
		option4=(Button)findViewById(R.id.option4);

		question=(TextView)findViewById(R.id.quiz_question);

		questions_list=new ArrayList<String>();
		option_list_1=new ArrayList<String>();
		option_list_2=new ArrayList<String>();
		option_list_3=new ArrayList<String>();
		option_list_4=new ArrayList<String>();
		answer=new ArrayList<String>();

		background=(RelativeLayout)findViewById(R.id.quiz_changing_bg);
		random_nos=new ArrayList<Integer>();
		// Records the first index so that later draws skip it.
		random_nos.add(k);

		option1.setOnClickListener(this);
		option2.setOnClickListener(this);
		option3.setOnClickListener(this);
		option4.setOnClickListener(this);



		XmlPullParser xpp = getResources().getXml(R.xml.knowledge);
		try {
			while (xpp.getEventType()!=XmlPullParser.END_DOCUMENT) {
				if (xpp.getEventType()==XmlPullParser.START_TAG) {

					if (xpp.getName().equalsIgnoreCase("quest")) {

						// nextText returns the element's text and leaves the parser on the end
						// tag, so the next() below moves past that element.
						questions_list.add(xpp.nextText());
					}

					if (xpp.getName().equalsIgnoreCase("ans")) {
						answer.add(xpp.nextText());
					}

					if (xpp.getName().equalsIgnoreCase("choice1")) {
						option_list_1.add(xpp.nextText());
					}

					if (xpp.getName().equalsIgnoreCase("choice2")) {
						option_list_2.add(xpp.nextText());
					}

					if (xpp.getName().equalsIgnoreCase("choice3")) {

						option_list_3.add(xpp.nextText());
					}
					if (xpp.getName().equalsIgnoreCase("choice4")) {
						option_list_4.add(xpp.nextText());
					}

				}
				xpp.next();

			}
		}
		catch (Exception e) {
			// A parse failure is only printed, and the lists then hold whatever was read before
			// it.
			e.printStackTrace();
		}

		question.setText(questions_list.get(k));
		option1.setText(option_list_1.get(k));
		option2.setText(option_list_2.get(k));
		option3.setText(option_list_3.get(k));
		option4.setText(option_list_4.get(k));


	}     

	@Override
	public void onClick(View v)
	{
		// v is only one button, so at most one of these four checks can match. A wrong answer
		// leaves right unchanged.
		if(( v == option1) && (answer.get(k).equals(option1.getText())) ) 
		{
			right++;


		}
		if(( v == option2) && (answer.get(k).equals(option2.getText())))
		{
			right++;

		}
		if(( v == option3) && (answer.get(k).equals(option3.getText())))
		{
			right++;

		}
		if(( v == option4) && (answer.get(k).equals(option4.getText())))
		{
			right++;

		}

		// total_quest starts at 1, so this branch runs on the first nine taps and raises it to 10.
		// The tenth tap then reaches the result screen, giving ten questions in all.
		if(total_quest <10)
		{
			k=r.nextInt(114)+1;
			// pick a question that has not been asked yet
			while(random_nos.contains(k))
			{
				k=r.nextInt(114)+1;
			}
			random_nos.add(k);
			question.setText(questions_list.get(k));
			option1.setText(option_list_1.get(k));
			option2.setText(option_list_2.get(k));
			option3.setText(option_list_3.get(k));
			option4.setText(option_list_4.get(k));

			total_quest++;
			// Each new question number swaps in its own background drawable.
			if(total_quest==2)
				background.setBackgroundResource(R.drawable.quiz_background3);
			if(total_quest==3)
				background.setBackgroundResource(R.drawable.quiz_background5);
			if(total_quest==4)
				background.setBackgroundResource(R.drawable.quiz_background7);
			if(total_quest==5)
				background.setBackgroundResource(R.drawable.quiz_background9);
			if(total_quest==6)
				background.setBackgroundResource(R.drawable.quiz_background11);
			if(total_quest==7)
				background.setBackgroundResource(R.drawable.quiz_background13);
			if(total_quest==8)
				background.setBackgroundResource(R.drawable.quiz_background15);
			if(total_quest==9)
				background.setBackgroundResource(R.drawable.quiz_background17);
			if(total_quest==10)
				background.setBackgroundResource(R.drawable.quiz_background18);
		}
		else
		{
			// Replaces the whole view, so the option buttons from the quiz layout are gone after
			// this.
			setContentView(R.layout.quiz_result);

			TextView result = (TextView) findViewById(R.id.final_score);
			Button home = (Button) findViewById(R.id.result_home);
			Button try_again = (Button) findViewById(R.id.result_try_again);

			result.setText(String.valueOf(right)+" / 10");

			home.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Intent i = new Intent(getApplicationContext(), MainActivity.class);

					startActivity(i);					
				}
			});

			try_again.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// Starts a new Quiz instance, whose onCreate sets the static score back to
					// zero.
					Intent i = new Intent(getApplicationContext(), Quiz.class);

					startActivity(i);					
				}
			});

		}
	}


}
